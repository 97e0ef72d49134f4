package com.quamedex.autologin.qrscan

import android.content.Intent
import com.quamedex.autologin.qrscan.floatx.data.QRScanType
import com.quamedex.autologin.qrscan.ui.ScanQRActivity
import com.quamedex.libbase.cache.userCache
import com.quamedex.modulelogin.LoginTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.Order
import standin.server.Store

@RunWith(RobolectricTestRunner::class)
class ScanQrTest : LoginTestBase() {
    @Test
    fun aScannedQrCodesAuthCodeReachesTheServersScanEndpointForTheOrder() {
        val store = server.store
        val user = store.logins["seed"]!!
        userCache.put("user_token", Store.SEED_TOKEN).put("user_id", user.userId)
        val seat = store.seats.values.first { it.accountSeatStatus == 0 }
        val order = Order(store.nextId(), user, seat, 2, seat.rentMoney, 0.0, 0.0, null, store.now()).also { store.orders += it }

        val type = QRScanType("https://game.example/login?q=AUTH123", order.orderId)
        val page = Robolectric.buildActivity(ScanQRActivity::class.java, Intent().putExtra("KEY_AUTO_LOGIN", type)).setup().get()
        waitUntil { page.isFinishing }

        assertEquals(listOf(mapOf("type" to "scan", "orderId" to order.orderId, "scanType" to "vk")), store.reports.filter { it["type"] == "scan" })
    }
}
