package com.quamedex.moduleorder

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.moduleorder.ui.detail.RentPlaceOrderActivity
import com.quamedex.moduleorder.ui.dialog.OrderForbidTipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaceOrderTest : OrderTestBase() {
    class RechargePage : Activity()

    private val opened = ArrayList<RentPlaceOrderActivity>()

    /** Opens the order page for a free seat costing at least [minPrice] for its shortest rent, and taps "rent now". */
    private fun order(minPrice: Double, withCoupon: Boolean = false): standin.server.Seat {
        val seat = store.seats.values.first { it.accountSeatStatus == 0 && it.depositMoney == 0.0 && it.rentMoney * it.rentTimeMin >= minPrice }
        val page = Robolectric.buildActivity(RentPlaceOrderActivity::class.java, Intent().putExtra("hid", seat.accountSeatId)).setup().get()
        opened += page
        val submit = page.findViewById<android.view.View>(R.id.tvSubmit)
        waitUntil { submit.isEnabled }
        assertTrue(shownWithArea(page.findViewById(R.id.order_rent_title)) && shownWithArea(submit))
        // The hours' stepper shows its minus and plus before any tap.
        assertTrue(listOf(R.id.iv_minus, R.id.iv_plus).all { page.findViewById<android.widget.ImageView>(it).drawable != null })
        // The best coupon comes with its own request; its label shows an arrow once it has arrived.
        if (withCoupon) waitUntil { page.findViewById<android.widget.TextView>(R.id.tv_discount).compoundDrawables[2] != null }
        submit.performClick()
        return seat
    }

    @Test
    fun placingAnOrderWithEnoughBalanceCreatesItOnTheServerWithTheBestCoupon() {
        if (user.usableMoney < 50) store.credit(user, 50.0, 3, "top-up", null)
        val before = user.usableMoney
        val seat = order(minPrice = 5.0, withCoupon = true)
        waitUntil { store.orders.any { it.user == user && it.seat == seat } }
        val placed = store.orders.last { it.user == user && it.seat == seat }
        assertEquals(1.0, placed.couponMoney, 1e-9)
        assertTrue(store.coupons.single { it.couponUserReceiveId == placed.couponUserReceiveId }.used)
        assertEquals(before - placed.paidMoney, user.usableMoney, 1e-9)
        assertEquals(1, seat.accountSeatStatus)
    }

    @Test
    fun placingAnOrderWithTooLittleBalanceGoesToRecharge() {
        ARouter.getInstance().addRouteGroup {
            it["/billing/pay_recharge_path"] = RouteMeta.build(RouteType.ACTIVITY, RechargePage::class.java, "/billing/pay_recharge_path", "billing", null, -1, 0)
        }
        store.debit(user, user.usableMoney, 1, "spent", null)
        val seat = order(minPrice = 0.0)
        lateinit var next: Intent
        waitUntil { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == RechargePage::class.java.name }?.also { next = it } != null }
        assertTrue(store.orders.none { it.user == user && it.seat == seat })
    }

    @Test
    fun aLimitedAccountGetsTheForbidTipsWithTheServersReasonAndNoOrder() {
        if (user.usableMoney < 50) store.credit(user, 50.0, 3, "top-up", null)
        user.banUntil = store.now() + 2 * standin.server.HOUR
        val seat = order(minPrice = 0.0)
        lateinit var tips: OrderForbidTipsDialog
        waitUntil { opened.flatMap { it.supportFragmentManager.fragments }.filterIsInstance<OrderForbidTipsDialog>().firstOrNull()?.also { tips = it } != null }
        waitUntil { tips.isShowing() }
        assertEquals("Ordering is limited after repeated complaints.", tips.binding.tvContent.text.toString())
        assertTrue(store.orders.none { it.user == user && it.seat == seat })
        user.banUntil = 0
    }
}
