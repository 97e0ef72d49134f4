package com.quamedex.moduleorder

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.entity.CheckAccountStatusEntity
import com.quamedex.entity.GoodsDetailBean
import com.quamedex.moduleorder.ui.dialog.DepositPaymentSuccssDialog
import com.quamedex.moduleorder.ui.dialog.TradeAccountVerifyDialog2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountCheckDepositTest : OrderTestBase() {
    class RechargePage : Activity()

    /** Seats asking a deposit: each test checks another one. */
    private val depositSeats get() = store.seats.values.filter { it.depositMoney > 0 && it.accountSeatStatus == 0 }

    /** The account check of [seat] as the seat page opens it, shown once the seat's detail came. */
    private fun openCheck(seat: standin.server.Seat): TradeAccountVerifyDialog2 {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val dialog = TradeAccountVerifyDialog2().apply {
            arguments = bundleOf("hid" to seat.accountSeatId, "checkSaleTime" to 5,
                "goodsDetail" to GoodsDetailBean(accountSeatId = seat.accountSeatId, gameId = seat.game.gameId, depositMoney = seat.depositMoney),
                "goodsCheckStatus" to CheckAccountStatusEntity(accountSeatId = seat.accountSeatId, gameId = seat.game.gameId, depositMoney = seat.depositMoney))
        }
        dialog.showDialog(activity.supportFragmentManager)
        waitUntil { dialog.isShowing() && dialog.binding.layoutContent.visibility == View.VISIBLE }
        return dialog
    }

    @Test
    fun payingTheDepositInTheAccountCheckPaysItOnTheServerThenOffersTheAccountToStart() {
        if (user.usableMoney < 50) store.credit(user, 50.0, 3, "top-up", null)
        val seat = depositSeats.first()
        val before = user.usableMoney
        val dialog = openCheck(seat)
        var started: Int? = null
        dialog.setStartGameCallback { mode, _ -> started = mode }
        assertEquals(app.getString(R.string.str_pay_deposit), dialog.binding.tvSubmit.text.toString())

        dialog.binding.tvSubmit.performClick()
        waitUntil { dialog.childFragmentManager.fragments.any { it is DepositPaymentSuccssDialog } }
        assertTrue(store.orders.any { it.user == user && it.seat == seat && it.hours == 0 && it.depositMoney == seat.depositMoney })
        assertEquals(before - seat.depositMoney, user.usableMoney, 1e-9)

        waitUntil { dialog.binding.tvSubmit.text.toString() == app.getString(R.string.str_start_game) }
        assertEquals(View.VISIBLE, dialog.binding.layoutAccountInfo.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.binding.tvSubmit.performClick()
        assertEquals(1, started)
    }

    @Test
    fun aDepositAboveTheBalanceGoesToRechargeAndPaysNothing() {
        ARouter.getInstance().addRouteGroup {
            it["/billing/pay_recharge_path"] = RouteMeta.build(RouteType.ACTIVITY, RechargePage::class.java, "/billing/pay_recharge_path", "billing", null, -1, 0)
        }
        store.debit(user, user.usableMoney, 1, "spent", null)
        val seat = depositSeats.last()
        val deposits = store.orders.count { it.user == user && it.seat == seat }
        openCheck(seat).binding.tvSubmit.performClick()
        waitUntil { shadowOf(app).nextStartedActivity?.component?.className == RechargePage::class.java.name }
        assertEquals(deposits, store.orders.count { it.user == user && it.seat == seat })
    }
}
