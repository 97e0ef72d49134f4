package com.quamedex.modulerent

import android.content.Context
import android.os.Looper
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.InternationalApplication
import functionview.BaseCustomFunctionView
import org.robolectric.annotation.Config
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libcommon.net.Api
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The rent tests' set-up: the stand-in backend, the app's context, cache and ARouter; signed out. */
abstract class RentTestBase {
    protected val app get() = RuntimeEnvironment.getApplication()
    protected val store get() = server.store

    @Before
    fun startApp() {
        MMKV.initialize(app, app.filesDir.path + "/mmkv", null)
        DFContextPotion.init(app)
        routing.RouteTables.init(app)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        userCache.clearAll()
        com.quamedex.libcommon.utils.forgetLastTap()
    }

    protected fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer.start(0)
            System.setProperty(Api.BASE_URL_PROPERTY, server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
