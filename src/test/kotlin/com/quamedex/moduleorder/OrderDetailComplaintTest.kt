package com.quamedex.moduleorder

import android.content.Intent
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.quamedex.moduleorder.ui.detail.OrderComplaintActivity
import com.quamedex.moduleorder.ui.detail.OrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderDetailComplaintTest : OrderTestBase() {
    @Test
    fun theDetailShowsTheDecryptedAccountAndAComplaintWithAReasonReachesTheServer() {
        val order = serverOrder()
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("id", order.orderId)).setup().get()
        val account = detail.findViewById<TextView>(R.id.tv_order_zh)
        waitUntil { account.text.isNotEmpty() }
        assertEquals(order.seat.account, account.text.toString())
        assertTrue(shownWithArea(account))

        val page = Robolectric.buildActivity(OrderComplaintActivity::class.java,
            Intent().putExtra("orderId", order.orderId).putExtra("gameId", order.seat.game.gameId)).setup().get()
        page.findViewById<TextView>(R.id.tv_submit).performClick()
        assertEquals(0, order.orderStatus)
        val reasons = page.findViewById<RadioGroup>(R.id.rg_reasons)
        waitUntil { reasons.childCount > 0 }
        (reasons.getChildAt(1) as RadioButton).isChecked = true
        page.findViewById<TextView>(R.id.tv_submit).performClick()
        waitUntil { page.isFinishing }
        assertEquals(1, order.orderStatus)
        assertTrue(store.reports.any { it["type"] == "complaint" && it["orderId"] == order.orderId })
    }
}
