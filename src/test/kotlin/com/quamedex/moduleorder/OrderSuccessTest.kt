package com.quamedex.moduleorder

import android.content.Intent
import com.quamedex.libcommon.utils.PriceFormatUtils
import com.quamedex.moduleorder.ui.detail.OrderSuccessActivity
import com.quamedex.moduleorder.ui.detail.RentPlaceOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class OrderSuccessTest : OrderTestBase() {
    @Test
    fun afterAnOrderTheSuccessPageShowsTheServersTimesPricesAndAccount() {
        if (user.usableMoney < 50) store.credit(user, 50.0, 3, "top-up", null)
        // A game whose account is logged in with its password (login type 2): the page shows it.
        val seat = store.seats.values.first { it.accountSeatStatus == 0 && it.depositMoney == 0.0 && it.game.loginType == 2 }
        val page = Robolectric.buildActivity(RentPlaceOrderActivity::class.java, Intent().putExtra("hid", seat.accountSeatId)).setup().get()
        val submit = page.findViewById<android.view.View>(R.id.tvSubmit)
        waitUntil { submit.isEnabled }
        submit.performClick()

        lateinit var next: Intent
        waitUntil { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == OrderSuccessActivity::class.java.name }?.also { next = it } != null }
        val order = store.orders.last { it.user == user && it.seat == seat }
        assertEquals(order.orderId, next.getStringExtra("orderId"))

        val success = Robolectric.buildActivity(OrderSuccessActivity::class.java, next).setup().get()
        waitUntil { success.binding.tvRentHours.text.isNotEmpty() }
        val b = success.binding
        assertEquals(order.hours.toString(), b.tvRentHours.text.toString())
        assertEquals(SimpleDateFormat("HH:mm").format(Date(order.beginTime)), b.tvStartTime.text.toString())
        assertEquals(SimpleDateFormat("HH:mm").format(Date(order.endTime)), b.tvEndTime.text.toString())
        assertTrue(b.tvTotalPay.text.toString().endsWith(PriceFormatUtils.formatPrice(order.paidMoney, ".")))
        assertTrue(b.tvOrderNumber.text.toString().contains(order.orderId))
        assertEquals(seat.account, b.tvAccount.text.toString())
        assertEquals(seat.password, b.tvPassword.text.toString())
        assertTrue(listOf(b.tvAccount, b.tvTotalPay, b.tvStartTime).all { shownWithArea(it) })
    }
}
