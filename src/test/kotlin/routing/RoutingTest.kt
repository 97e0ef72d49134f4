package routing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import ads.AdsRouterProvider
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.quamedex.ads.AdsRouterServiceImpl
import com.quamedex.modulelogin.ui.LoginActivity
import com.quamedex.modulerent.ui.gamelist.GameListActivity
import com.tencent.mmkv.MMKV
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoutingTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        MMKV.initialize(app, app.filesDir.path + "/mmkv", null)
        RouteTables.init(app)
        // ARouter keeps the Application of its first init; each Robolectric test has a new one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    @Test
    fun theAdsProviderIsTheImplementationAndARewardedAdIsNeitherLoadedNorWatched() {
        val ads = AdsRouterProvider.get()
        assertTrue(ads is AdsRouterServiceImpl)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var loaded: Boolean? = null
        ads!!.loadAd(activity, "seat", "unit") { ok, _ -> loaded = ok }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, loaded)

        var result: Int? = null
        ads.showRewardAd(activity) { result = it }
        assertEquals(AdsRouterServiceImpl.NOT_SHOWN, result)
    }

    private fun nextStarted(): Intent {
        var started: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity
        }
        return started!!
    }

    @Test
    fun aRoutePathOpensItsActivity() {
        ARouter.getInstance().build("/rent/game_list").withString("gameId", "202").navigation(app)
        val started = nextStarted()
        assertEquals(GameListActivity::class.java.name, started.component!!.className)
        assertEquals("202", started.getStringExtra("gameId"))
    }

    @Test
    fun aRouteThatNeedsLoginOpenedWithoutATokenGoesToLogin() {
        // A page whose route carries the login flag (extras 2).
        ARouter.getInstance().addRouteGroup {
            it["/gate/page"] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, "/gate/page", "gate", null, -1, 2)
        }
        val interrupted = AtomicBoolean()
        ARouter.getInstance().build("/gate/page").navigation(app, object : NavCallback() {
            override fun onArrival(postcard: Postcard) {}
            override fun onInterrupt(postcard: Postcard) = interrupted.set(true)
        })

        val started = nextStarted()
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        assertEquals("/gate/page", started.getStringExtra("param_postCardPath"))
        assertTrue(interrupted.get())
    }
}
