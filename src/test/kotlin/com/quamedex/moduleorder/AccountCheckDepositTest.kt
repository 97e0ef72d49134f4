package com.quamedex.moduleorder

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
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
    @Test
    fun payingTheDepositInTheAccountCheckPaysItOnTheServerThenOffersTheAccountToStart() {
        if (user.usableMoney < 50) store.credit(user, 50.0, 3, "top-up", null)
        val seat = store.seats.values.first { it.depositMoney > 0 && it.accountSeatStatus == 0 }
        val before = user.usableMoney
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val dialog = TradeAccountVerifyDialog2().apply {
            arguments = bundleOf("hid" to seat.accountSeatId, "checkSaleTime" to 5,
                "goodsDetail" to GoodsDetailBean(accountSeatId = seat.accountSeatId, gameId = seat.game.gameId, depositMoney = seat.depositMoney),
                "goodsCheckStatus" to CheckAccountStatusEntity(accountSeatId = seat.accountSeatId, gameId = seat.game.gameId, depositMoney = seat.depositMoney))
        }
        var started: Int? = null
        dialog.setStartGameCallback { mode, _ -> started = mode }
        dialog.showDialog(activity.supportFragmentManager)
        waitUntil { dialog.isShowing() && dialog.binding.layoutContent.visibility == View.VISIBLE }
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
}
