package com.quamedex.cloudgame

import com.quamedex.libbase.cache.userCache
import com.quamedex.modulelogin.LoginTestBase
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.Order
import standin.server.Store

@RunWith(RobolectricTestRunner::class)
class CloudGameTest : LoginTestBase() {
    @Test
    fun withTheStandInEngineTheCloudGameReportsTheFailedStartAndFinishes() {
        val store = server.store
        val user = store.logins["seed"]!!
        userCache.put("user_token", Store.SEED_TOKEN).put("user_id", user.userId)
        val seat = store.seats.values.first { it.accountSeatStatus == 0 }
        val order = Order(store.nextId(), user, seat, 2, seat.rentMoney, 0.0, 0.0, null, store.now()).also { store.orders += it }

        ARouter.getInstance().build("/cloud/CloudGame").withString("orderId", order.orderId).navigation()
        val page = Robolectric.buildActivity(CloudGameActivity::class.java, nextStarted()).setup().get()
        waitUntil { page.isFinishing && store.reports.any { it["type"] == "cloud_error" } }

        assertEquals(listOf(mapOf("type" to "cloud_error", "orderId" to order.orderId, "cloudCode" to "40000", "sourceTag" to "cloud_game")),
            store.reports.filter { it["type"] == "cloud_error" })
    }
}
