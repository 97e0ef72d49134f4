package com.garronia.box

import android.content.Intent
import com.quamedex.entity.OrderComplaintBean
import com.quamedex.libbase.cache.userCache
import com.quamedex.modulelogin.LoginTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameCheckTest : LoginTestBase() {
    @Test
    fun aTamperedObbFileOfTheRunningOrderIsReportedAsComplaint105Once() {
        userCache.put("orderInfo", """{"orderId":"O1","gameId":"103"}""")
        val told = mutableListOf<Pair<Int, OrderComplaintBean>>()
        SandBoxHelper.setResultListener(object : EnvironmentAbnormalListener {
            override fun onEnvironmentAbnormalNotification(code: Int, bean: OrderComplaintBean) { told += code to bean }
        })

        repeat(2) { app.sendBroadcast(Intent(app.packageName + ".game.obb").setPackage(app.packageName)) }
        waitUntil { told.isNotEmpty() }

        assertEquals(listOf(105), told.map { it.first })
        assertEquals("O1", told[0].second.orderId)
        assertFalse(userCache.contains("orderInfo"))
    }
}
