package com.quamedex.moduleorder

import android.content.Context
import android.os.Looper
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.InternationalApplication
import functionview.BaseCustomFunctionView
import org.robolectric.annotation.Config
import com.quamedex.libbase.cache.userCache
import com.quamedex.libcommon.net.Api
import com.quamedex.libcommon.net.ApiServiceFactory
import com.quamedex.libcommon.qiniu.QiNiuUploadManager
import com.quamedex.moduleorder.api.OrderApiService
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.Order
import standin.server.StandInServer
import standin.server.Store

/**
 * Lays [view]'s window out at phone size (360x760dp) and tells whether [view] is shown there with an
 * area: a layout that gives its views no room draws a blank screen though every text is set.
 */
fun shownWithArea(view: android.view.View): Boolean {
    val root = view.rootView
    val d = view.resources.displayMetrics.density
    val w = (360 * d).toInt()
    val h = (760 * d).toInt()
    root.measure(android.view.View.MeasureSpec.makeMeasureSpec(w, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(h, android.view.View.MeasureSpec.EXACTLY))
    root.layout(0, 0, w, h)
    return view.isShown && view.width > 0 && view.height > 0
}

/** The order tests' set-up: the stand-in backend, ARouter, and the seeded user signed in. */
abstract class OrderTestBase {
    protected val app get() = RuntimeEnvironment.getApplication()
    protected val store get() = server.store
    protected val user get() = store.logins["seed"]!!

    @Before
    fun startApp() {
        MMKV.initialize(app, app.filesDir.path + "/mmkv", null)
        com.quamedex.libbase.context.DFContextPotion.init(app)
        routing.RouteTables.init(app)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        userCache.clearAll()
        com.quamedex.libcommon.utils.forgetLastTap()
        userCache.put("user_token", Store.SEED_TOKEN).put("user_id", user.userId)
        pointOrderServiceAtServer()
    }

    /**
     * The app builds its order service once per process (a lazy in OrderApiService's companion);
     * another test class may have built it against its own, stopped, server: rebuild it for ours.
     */
    private fun pointOrderServiceAtServer() {
        val holder = Class.forName("com.quamedex.moduleorder.api.OrderApiService\$Companion").getDeclaredField("defaultService")
            .apply { isAccessible = true }.get(null)
        holder.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(holder, ApiServiceFactory.create(OrderApiService::class.java, server.baseUrl))
    }

    protected fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Lets [millis] of real time pass with the main looper running, for work that must not happen. */
    protected fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    /** A running order of the seeded user on a free seat (logged in by [loginType] when given), made on the server. */
    protected fun serverOrder(loginType: Int? = null): Order {
        val seat = store.seats.values.first { it.accountSeatStatus == 0 && it.depositMoney == 0.0 && (loginType == null || it.loginType == loginType) }
        return Order(store.nextId(), user, seat, 2, seat.rentMoney, 0.0, 0.0, null, store.now()).also { store.orders += it }
    }

    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer.start(0)
            System.setProperty(Api.BASE_URL_PROPERTY, server.baseUrl)
            System.setProperty(QiNiuUploadManager.UPLOAD_HOST_PROPERTY, server.uploadUrl)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
