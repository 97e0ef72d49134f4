package com.quamedex.modulelogin

import android.content.Intent
import android.os.Looper
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libcommon.manager.ServiceInitManager
import com.quamedex.libcommon.net.Api
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** The login, scan, web, cloud-game and sandbox tests' set-up: the stand-in backend, the cache and ARouter. */
abstract class LoginTestBase {
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startApp() {
        MMKV.initialize(app, app.filesDir.path + "/mmkv", null)
        DFContextPotion.init(app)
        ServiceInitManager.init(app)
        routing.RouteTables.init(app)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        userCache.clearAll()
        com.quamedex.libcommon.utils.forgetLastTap()
    }

    protected fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    protected fun nextStarted(): Intent {
        var next: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // The services keep the first base URL for the process: these test classes share one port.
            server = StandInServer.start(System.getProperty("login.test.port")?.toInt() ?: 0)
            System.setProperty("login.test.port", server.port.toString())
            System.setProperty(Api.BASE_URL_PROPERTY, server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
