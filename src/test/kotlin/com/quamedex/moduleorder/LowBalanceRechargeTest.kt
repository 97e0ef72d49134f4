package com.quamedex.moduleorder

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.quamedex.libcommon.utils.PriceFormatUtils
import com.quamedex.moduleindonesiapay.ui.PhoneCardRechargeActivity
import com.quamedex.moduleindonesiapay.ui.dialog.RechargeBalanceDialog
import com.quamedex.moduleorder.ui.detail.RentPlaceOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LowBalanceRechargeTest : OrderTestBase() {

    @Test
    fun aShortBalanceFromTheRentDetailShowsTheAmountAndOpensTheRechargePageWithTheWayBack() {
        store.payViaCode = 9004
        store.debit(user, user.usableMoney, 1, "spent", null)
        store.coupons.filter { it.user == user }.forEach { it.used = true }
        val seat = store.seats.values.first { it.accountSeatStatus == 0 && it.depositMoney == 0.0 && it.rentMoney > 0 }
        val page = Robolectric.buildActivity(RentPlaceOrderActivity::class.java,
            Intent().putExtra("hid", seat.accountSeatId).putExtra("ecValue", "EC_RENT_DETAIL")).setup().get()
        val submit = page.findViewById<View>(R.id.tvSubmit)
        waitUntil { submit.isEnabled }
        submit.performClick()

        val dialog = { page.supportFragmentManager.findFragmentByTag("RechargeBalanceDialog") as RechargeBalanceDialog? }
        waitUntil { dialog()?.view != null }
        val shown = dialog()!!.requireView()
        val short = PriceFormatUtils.formatPrice(seat.rentMoney * seat.rentTimeMin, ".")
        assertTrue(shown.findViewById<TextView>(com.quamedex.moduleindonesiapay.R.id.tv_recharge_balance_amount).text.contains(short))

        shown.findViewById<View>(com.quamedex.moduleindonesiapay.R.id.tv_recharge_balance_go).performClick()
        lateinit var next: Intent
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(PhoneCardRechargeActivity::class.java.name, next.component?.className)
        assertEquals("/rent/game_video_rent_detail", next.getStringExtra("param_postCardPath"))
        assertEquals(seat.accountSeatId, next.getBundleExtra("param_postCardBundle")!!.getString("id"))
        assertTrue(store.orders.none { it.user == user && it.seat == seat })
    }
}
