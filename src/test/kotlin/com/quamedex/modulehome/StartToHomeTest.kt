package com.quamedex.modulehome

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import com.quamedex.modulehome.HomeTestSupport.waitUntil
import com.quamedex.modulehome.adapter.BannerVH
import com.quamedex.modulehome.adapter.TopAdsBannerAdapter
import com.quamedex.modulehome.ui.HomePageActivity
import com.quamedex.modulehome.ui.HomeTabFragment
import com.quamedex.modulehome.ui.splash.SplashDoorActivity
import com.quamedex.moduleuser.ui.dialog.AppUpdateDialog
import com.quamedex.moduleorder.shownWithArea
import com.quamedex.moduleuser.R as UserR
import com.quamedex.modulerent.ui.gamelist.GameListActivity
import com.quamedex.moduleweb.ui.WebViewUrlActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartToHomeTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = HomeTestSupport.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = HomeTestSupport.server.stop()
    }

    @Before
    fun start() = HomeTestSupport.startApp()

    @Test
    fun launcherReachesHomeTabWithBackendData() {
        val (splash, controller) = HomeTestSupport.launchToHome(HomePageActivity::class.java)
        assertTrue(splash is SplashDoorActivity)
        val home = controller.get()
        assertTrue(home.intent.getBooleanExtra("from_splash", false))
        var tab: HomeTabFragment? = null
        waitUntil {
            tab = home.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().firstOrNull()
            (tab?.binding?.topAdsBanner?.adapter as? TopAdsBannerAdapter)?.itemCount ?: 0 > 0
        }
        // Home tells the splash to close once it is up.
        assertTrue(splash.isFinishing)
        val banners = tab!!.binding.topAdsBanner.adapter as TopAdsBannerAdapter
        val titles = (0 until banners.realCount).map { banners.getData(it).title }
        assertEquals(listOf("New season accounts", "PC games for rent", "How renting works"), titles)

        // The anchor grid and the hot-game tabs' list come from the backend's hot games.
        val grid = tab!!.binding.rvAnchorButtons
        waitUntil { grid.childCount > 0 }
        val anchors = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_content).text.toString() }
        assertEquals(listOf("Mobile Legends", "PUBG Mobile"), anchors.take(2))
        val games = HomeTestSupport.server.store.games.map { it.gameName }
        waitUntil { tab!!.binding.hotCommendViewpager.adapter?.itemCount == games.size }
        assertEquals(games, tab!!.viewModel.hotGameLiveData().value!!.map { it.gameName })
    }

    @Test
    fun theSecondStartShowsTheUpdateDialogForANewerVersionOnTheServer() {
        HomeTestSupport.server.store.apply { latestVersionCode = 414; latestVersionName = "2.5.0" }
        // The first start only marks the app as started; the user then leaves it.
        val first = HomeTestSupport.launchToHome(HomePageActivity::class.java).second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        first.pause().stop().destroy()

        val home = HomeTestSupport.launchToHome(HomePageActivity::class.java).second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        var dialog: AppUpdateDialog? = null
        waitUntil { home.get().supportFragmentManager.fragments.filterIsInstance<AppUpdateDialog>().firstOrNull()?.also { dialog = it }?.view != null }
        val view = dialog!!.requireView()
        assertEquals("v2.5.0", view.findViewById<TextView>(UserR.id.tv_version).text.toString())
        assertEquals("Bug fixes", view.findViewById<TextView>(UserR.id.tv_desc).text.toString())
        val update = view.findViewById<TextView>(UserR.id.tv_update)
        assertTrue(update.text.isNotEmpty() && shownWithArea(update))
        // The dialog window is transparent: the layout draws its own panel under the words.
        assertNotNull(view.background)
        home.pause().stop().destroy()
    }

    @Test
    fun anchorGridItemOpensThatGamesList() {
        val grid = homeTab().binding.rvAnchorButtons
        waitUntil { grid.childCount > 0 }
        val item = grid.getChildAt(0)
        assertEquals("Mobile Legends", item.findViewById<TextView>(R.id.tv_content).text.toString())
        item.findViewById<View>(R.id.img_content).performClick()
        val opened = HomeTestSupport.nextStarted()
        assertEquals(GameListActivity::class.java.name, opened.component!!.className)
        assertEquals("101", opened.getStringExtra("gameId"))
        assertEquals("Mobile Legends", opened.getStringExtra("gameName"))
    }

    @Test
    fun bannerPictureOpensItsTarget() {
        val banner = homeTab().binding.topAdsBanner
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        val adapter = banner.adapter as TopAdsBannerAdapter
        var help: BannerVH? = null
        waitUntil {
            help = (0 until pages.childCount).map { pages.getChildViewHolder(pages.getChildAt(it)) as BannerVH }
                .firstOrNull { adapter.getRealData(it.bindingAdapterPosition).title == "How renting works" }
            help != null
        }
        help!!.commonContainer.performClick()
        val opened = HomeTestSupport.nextStarted()
        assertEquals(WebViewUrlActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra("url")!!.startsWith("https://help.example/rent"))
    }

    @Test
    fun topBannerAndWebAnchorOpenTheirWebPages() {
        val tab = homeTab()
        waitUntil { tab.binding.topBannerLayout.visibility == View.VISIBLE }
        tab.binding.topBannerLayout.performClick()
        var opened = HomeTestSupport.nextStarted()
        assertEquals(WebViewUrlActivity::class.java.name, opened.component!!.className)
        assertEquals("https://help.example/weekend-discount", opened.getStringExtra("url"))
        assertEquals("Weekend discount", opened.getStringExtra("title"))

        // The web anchor is the grid's last: the user scrolls to it.
        val grid = tab.binding.rvAnchorButtons
        waitUntil { grid.childCount > 0 }
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        var help: View? = null
        waitUntil {
            help = (0 until grid.childCount).map { grid.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_content).text.toString() == "How renting works" }
            help != null
        }
        help!!.findViewById<View>(R.id.img_content).performClick()
        opened = HomeTestSupport.nextStarted()
        assertEquals(WebViewUrlActivity::class.java.name, opened.component!!.className)
        assertEquals("https://help.example/rent", opened.getStringExtra("url"))
    }

    private fun homeTab(): HomeTabFragment {
        val home = HomeTestSupport.launchToHome(HomePageActivity::class.java).second.get()
        var tab: HomeTabFragment? = null
        waitUntil {
            tab = home.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().firstOrNull()
            (tab?.binding?.topAdsBanner?.adapter as? TopAdsBannerAdapter)?.itemCount ?: 0 > 0
        }
        return tab!!
    }
}
