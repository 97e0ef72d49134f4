package com.quamedex.modulehome

import com.jeremyliao.liveeventbus.LiveEventBus
import com.quamedex.libbase.cache.userCache
import com.quamedex.modulehome.HomeTestSupport.waitUntil
import com.quamedex.modulehome.ui.HomePageActivity
import com.quamedex.modulehome.ui.HomeTabFragment
import com.quamedex.modulerent.ui.rent.dialog.ActivitiesDialog
import com.quamedex.modulelogin.ui.LoginActivity
import home.HomeRouterProvider
import home.HomeTabPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Store

@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = HomeTestSupport.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = HomeTestSupport.server.stop()
    }

    @Before
    fun start() = HomeTestSupport.startApp()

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
        val home = HomeTestSupport.launchToHome(HomePageActivity::class.java).second.get()
        var dialog: ActivitiesDialog? = null
        waitUntil {
            dialog = home.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<ActivitiesDialog>()?.firstOrNull()
            dialog?.isShowing() == true
        }
        // Its showing is reported back to the server.
        waitUntil { HomeTestSupport.server.store.reports.any { it["type"] == "popup" && it["popupId"] == "801" } }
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
