package com.quamedex.modulehome

import android.content.Intent
import android.os.Looper
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quamedex.libbase.cache.userCache
import com.quamedex.modulehome.HomeTestSupport.waitUntil
import com.quamedex.modulehome.ui.HomePageActivity
import com.quamedex.modulehome.ui.HomeTabFragment
import com.quamedex.modulerent.ui.rent.dialog.ActivitiesDialog
import com.quamedex.modulelogin.ui.LoginActivity
import com.quamedex.moduleweb.ui.WebViewUrlActivity
import home.HomeRouterProvider
import home.HomeTabPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import standin.server.Popup
import standin.server.Store

@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    companion object {
        @AfterClass @JvmStatic
        fun stopServer() = HomeTestSupport.server.stop()
    }

    /** Each test has a backend of its own: some keep other popups or banners. */
    @Before
    fun start() {
        HomeTestSupport.startServer()
        HomeTestSupport.startApp()
    }

    @Test
    fun switchTabThroughHomeRouterServiceKeepsTabPositions() {
        val controller = HomeTestSupport.launchToHome(HomePageActivity::class.java).second
        val home = controller.get()
        waitUntil { home.binding.vpTabs.adapter != null }
        // Home, favourites, orders and mine: the money tab is off, missing pages keep their place.
        assertEquals(4, home.binding.vpTabs.adapter!!.count)

        HomeRouterProvider.get()!!.switchTab(HomeTabPage.OrderTab)
        val intent = HomeTestSupport.nextStarted()
        assertEquals(HomePageActivity::class.java.name, intent.component!!.className)
        controller.newIntent(intent)
        waitUntil { home.binding.vpTabs.currentItem == 2 }

        HomeRouterProvider.get()!!.switchTab(HomeTabPage.HOME)
        controller.newIntent(HomeTestSupport.nextStarted())
        waitUntil { home.binding.vpTabs.currentItem == 0 }
    }

    @Test
    fun homeTabShowsTheServedPopup() {
        servedPopup(HomeTestSupport.launchToHome(HomePageActivity::class.java).second.get())
        // Its showing is reported back to the server.
        waitUntil { HomeTestSupport.server.store.reports.any { it["type"] == "popup" && it["popupId"] == "801" } }
    }

    @Test
    fun theInvitePopupsPictureOpensItsWebPage() {
        HomeTestSupport.server.store.popups.add(0, Popup("802", "homePage", 3, 0, "Invite friends", "https://invite.example/gift", 0))
        servedPopup(HomeTestSupport.launchToHome(HomePageActivity::class.java).second.get()).binding().pageImage.performClick()
        assertWebPage("https://invite.example/gift", HomeTestSupport.nextStarted())
    }

    @Test
    fun aWebPopupAndTheBottomBannerOpenItsWebPage() {
        HomeTestSupport.server.store.popups.add(0, Popup("803", "homePage", 1, 1, "Weekly deals", "https://deals.example/week", 0))
        val home = HomeTestSupport.launchToHome(HomePageActivity::class.java).second.get()
        val tab = homeTab(home)
        waitUntil { tab.binding.activeBottomLayout.visibility == View.VISIBLE }
        tab.binding.ivActiveBottom.performClick()
        assertWebPage("https://deals.example/week", HomeTestSupport.nextStarted(), "Weekly deals")
        servedPopup(home).binding().pageImage.performClick()
        assertWebPage("https://deals.example/week", HomeTestSupport.nextStarted())
    }

    @Test
    fun theCouponBallShowsOnTheHomeTabUnlessATopBannerShows() {
        userCache.put("user_token", Store.SEED_TOKEN)
        val banners = HomeTestSupport.server.store.banners
        val top = banners.first { it.position == "top" }
        banners.remove(top)
        HomeTestSupport.launchToHome(HomePageActivity::class.java).second.get().binding.apply {
            waitUntil { couponBallLayout.visibility == View.VISIBLE && tvTimeDown.text.isNotEmpty() }
            assertEquals("1", tvLeastCoupon.text.toString())
            layoutOrder.performClick()
            waitUntil { couponBallLayout.visibility == View.GONE }
            layoutHome.performClick()
            waitUntil { couponBallLayout.visibility == View.VISIBLE }
        }

        // Under a top banner the ball stays hidden, when the tab is entered again too.
        banners += top
        val home = HomeTestSupport.launchToHome(HomePageActivity::class.java).second.get()
        val tab = homeTab(home)
        waitUntil { tab.binding.topBannerLayout.visibility == View.VISIBLE && home.binding.tvTimeDown.text.isNotEmpty() }
        home.binding.layoutOrder.performClick()
        home.binding.layoutHome.performClick()
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        assertEquals(View.GONE, home.binding.couponBallLayout.visibility)
    }

    private fun homeTab(home: HomePageActivity): HomeTabFragment {
        var tab: HomeTabFragment? = null
        waitUntil { home.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().firstOrNull()?.also { tab = it }?.view != null }
        return tab!!
    }

    private fun servedPopup(home: HomePageActivity): ActivitiesDialog {
        val tab = homeTab(home)
        var dialog: ActivitiesDialog? = null
        waitUntil {
            dialog = tab.childFragmentManager.fragments.filterIsInstance<ActivitiesDialog>().firstOrNull()
            dialog?.isShowing() == true
        }
        return dialog!!
    }

    private fun assertWebPage(url: String, opened: Intent, title: String = "") {
        assertEquals(WebViewUrlActivity::class.java.name, opened.component!!.className)
        assertEquals(url, opened.getStringExtra("url"))
        assertEquals(title, opened.getStringExtra("title"))
    }

    @Test
    fun tokenExpiryLogsOut() {
        userCache.put("user_token", Store.SEED_TOKEN)
        val home = HomeTestSupport.launchToHome(HomePageActivity::class.java).second.get()
        waitUntil { home.binding.vpTabs.adapter != null }

        LiveEventBus.get<Boolean>("token_expired_event").post(true)
        waitUntil { userCache.string("user_token").isEmpty() }
        assertTrue(userCache.string("user_id").isEmpty())
        assertEquals(LoginActivity::class.java.name, HomeTestSupport.nextStarted().component!!.className)
    }
}
