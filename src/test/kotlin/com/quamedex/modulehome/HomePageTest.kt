package com.quamedex.modulehome

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quamedex.libbase.cache.userCache
import com.quamedex.libcommon.NetMonitorBroadcastReceiver
import com.quamedex.libcommon.widget.pull
import com.quamedex.modulehome.HomeTestSupport.waitUntil
import com.quamedex.modulehome.ui.HomePageActivity
import com.quamedex.modulehome.ui.HomeTabFragment
import com.quamedex.modulerent.ui.homepage.HotGameFragment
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
import org.robolectric.RuntimeEnvironment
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
        val user = HomeTestSupport.server.store.userByToken(Store.SEED_TOKEN)!!
        val controller = HomeTestSupport.launchToHome(HomePageActivity::class.java).second
        controller.get().binding.apply {
            waitUntil { couponBallLayout.visibility == View.VISIBLE && tvTimeDown.text.isNotEmpty() }
            assertEquals("1", tvLeastCoupon.text.toString())
            tap(layoutOrder)
            waitUntil { couponBallLayout.visibility == View.GONE }
            tap(layoutHome)
            waitUntil { couponBallLayout.visibility == View.VISIBLE }
            settle() // entering the tab asks for the ball twice (onVisible and onTabEnter): both answers land here

            // Mine shows its balance anew as it is entered and as the app comes back on it; the ball stays away.
            val balance = root.findViewById<TextView>(com.quamedex.moduleuser.R.id.tvUserBalance)
            user.usableMoney = 42.0
            tap(layoutMine)
            waitUntil { couponBallLayout.visibility == View.GONE && balance.text.contains("42") }
            user.usableMoney = 43.0
            controller.pause().stop().restart().resume()
            waitUntil { balance.text.contains("43") }
            assertEquals(View.GONE, couponBallLayout.visibility)

            // A top banner that comes with a pull to refresh hides the ball.
            tap(layoutHome)
            waitUntil { couponBallLayout.visibility == View.VISIBLE }
            banners += top
            val tab = homeTab(controller.get())
            pull(tab.binding.pullRefreshLayout, 800f)
            waitUntil { tab.binding.topBannerLayout.visibility == View.VISIBLE }
            settle()
            assertEquals(View.GONE, couponBallLayout.visibility)
        }
    }

    @Test
    fun closingTheHomePageStopsTheCouponCountdownAndTheNetworkWatch() {
        userCache.put("user_token", Store.SEED_TOKEN)
        HomeTestSupport.server.store.banners.removeIf { it.position == "top" }
        val controller = HomeTestSupport.launchToHome(HomePageActivity::class.java).second
        val countdown = controller.get().binding.tvTimeDown
        waitUntil { countdown.text.isNotEmpty() }
        controller.pause().stop().destroy()
        val shown = countdown.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(shown, countdown.text.toString())
        val action = NetMonitorBroadcastReceiver.getNetworkChangeAction()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.none { it.intentFilter.hasAction(action) })
    }

    @Test
    fun aPullToRefreshShowsTheHotGamesTheServerNowLists() {
        val tab = homeTab(HomeTestSupport.launchToHome(HomePageActivity::class.java).second.get())
        val shown = { tab.childFragmentManager.fragments.firstOrNull { it is HotGameFragment && it.isResumed }?.arguments?.getString("gameId") }
        val games = HomeTestSupport.server.store.games
        waitUntil { shown() == games[0].gameId }
        games.reverse()
        pull(tab.binding.pullRefreshLayout, 800f)
        waitUntil { tab.viewModel.hotGameLiveData().value!!.first().gameId == games[0].gameId }
        settle()
        assertEquals(games[0].gameId, shown())
    }

    /** Lets the answers still on their way land. */
    private fun settle() = repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }

    /** A user's tap, after the click guard's interval since the last one. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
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
