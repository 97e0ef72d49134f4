package com.quamedex.moduleuser

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.libbase.cache.userCache
import android.content.Context
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.InternationalApplication
import functionview.BaseCustomFunctionView
import com.quamedex.libcommon.net.Api
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import standin.server.Store

/** The stand-in backend for the user, pay and money tests, and the signed-in app around them. */
object UserTestSupport {
    /** This run's server; a new one once another test class has started its own. */
    val server: StandInServer
        get() = StandInServer.current.takeIf { it === own } ?: StandInServer.start(0).also { own = it }
    private var own: StandInServer? = null
    val me get() = server.store.userByToken(Store.SEED_TOKEN)!!

    /** Signs the seeded user in and readies the cache and ARouter for this test's Application. */
    fun signIn() {
        own = StandInServer.start(0)
        System.setProperty(Api.BASE_URL_PROPERTY, server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        AppComponent.initDeviceInfo(app)
        routing.RouteTables.init(app)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        userCache.clearAll()
        com.quamedex.libcommon.utils.forgetLastTap()
        userCache.put("user_token", Store.SEED_TOKEN).put("user_id", me.userId)
    }

    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The fragment ARouter gives for [path], shown in a plain activity. */
    fun showTab(path: String): Fragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val f = ARouter.getInstance().build(path).navigation() as Fragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        return f
    }
}
