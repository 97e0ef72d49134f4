package com.quamedex.modulehome

import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.modulehome.ui.HomePageActivity
import com.quamedex.modulehome.ui.link.AppLinkActivity
import com.quamedex.modulehome.ui.splash.SplashDoorActivity
import com.quamedex.modulerent.adapter.RentGameAccountStaggerComposingAdapter
import com.quamedex.modulerent.ui.gamelist.GameListActivity
import com.quamedex.modulerent.ui.rent.GameVideoRentDetailActivity
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppLinkTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = HomeTestSupport.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = HomeTestSupport.server.stop()
    }
    private val detail = "/rent/game_video_rent_detail"

    @Before
    fun start() {
        HomeTestSupport.startApp()
    }

    @Test
    fun seatDetailLinkOpensTheDetailRoute() {
        val link = Uri.parse("applink://en.applink.example$detail?id=10001")
        val opened = openThroughHome(link)
        assertEquals(GameVideoRentDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(link.toString(), opened.getStringExtra(ARouter.RAW_URI))
        assertEquals(9, opened.getIntExtra("orderSource", 0))
    }

    @Test
    fun gameListLinkShowsThatGamesSeatsAndTitle() {
        val opened = openThroughHome(Uri.parse("applink://en.applink.example/rent/game_list?gameId=101&gameName=Mobile%20Legends"))
        val page = Robolectric.buildActivity(GameListActivity::class.java, opened).setup().get()
        assertEquals("Mobile Legends", page.binding.titleBar.titleView.text.toString())
        val list = { page.binding.recyclerView.adapter as? RentGameAccountStaggerComposingAdapter }
        HomeTestSupport.waitUntil { list()?.data?.isNotEmpty() == true }
        val seats = HomeTestSupport.server.store.seats.values.filter { it.game.gameId == "101" && it.accountSeatStatus != -1 }
        assertEquals(seats.map { it.accountSeatId }.toSet(), list()!!.data.map { it.accountSeatId }.toSet())
    }

    private fun openThroughHome(link: Uri): Intent {
        val app = RuntimeEnvironment.getApplication()
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = app.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(AppLinkActivity::class.java.name, resolved.name)

        // The home page is not open: the link goes through the splash to home, which opens it.
        Robolectric.buildActivity(AppLinkActivity::class.java, view.setClassName(app, resolved.name)).setup()
        val splashIntent = HomeTestSupport.nextStarted()
        assertEquals(SplashDoorActivity::class.java.name, splashIntent.component!!.className)
        val homeIntent = HomeTestSupport.startAndFollow(SplashDoorActivity::class.java, splashIntent).second
        assertEquals(HomePageActivity::class.java.name, homeIntent.component!!.className)
        Robolectric.buildActivity(HomePageActivity::class.java, homeIntent).setup()
        return HomeTestSupport.nextStarted()
    }
}
