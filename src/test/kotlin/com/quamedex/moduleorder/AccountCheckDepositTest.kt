package com.quamedex.moduleorder

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.libcommon.net.ApiServiceFactory
import com.quamedex.libcommon.utils.PriceFormatUtils
import com.quamedex.moduleindonesiapay.api.PhoneCardPayApi
import com.quamedex.moduleindonesiapay.ui.PhoneCardRechargeActivity
import com.quamedex.moduleindonesiapay.ui.dialog.OperatorListDialog
import com.quamedex.moduleindonesiapay.ui.dialog.PhoneCardRechargeConfirmDialog
import com.quamedex.moduleindonesiapay.ui.dialog.PhoneCardRechargeDialog
import com.quamedex.moduleindonesiapay.ui.dialog.RechargeBalanceDialog
import com.quamedex.moduleorder.ui.detail.RentPlaceOrderActivity
import com.quamedex.moduleorder.ui.dialog.TradeAccountVerifyDialog2
import com.quamedex.modulerent.ui.rent.GameVideoRentDetailActivity
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.CARD_OPERATORS
import standin.server.CHECK_MINUTES
import standin.server.Seat
import java.time.Duration
import com.quamedex.moduleindonesiapay.R as PayR

@RunWith(RobolectricTestRunner::class)
class AccountCheckDepositTest : OrderTestBase() {
    private val pages = ArrayList<ActivityController<*>>()

    @After
    fun closePages() = pages.forEach { it.pause().stop().destroy() }

    /** Pages that earlier test classes left open still hear the process-wide recharge event: start from a new bus. */
    @Before
    fun newEventBus() = (LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }
        .get(LiveEventBusCore.get()) as MutableMap<*, *>).clear()

    /** Seats asking a deposit: each test checks another one. */
    private val depositSeats get() = store.seats.values.filter { it.depositMoney > 0 && it.accountSeatStatus == 0 }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * With [balance] on the account, the seat page of [seat] is opened and "rent" tapped; the order
     * page is short of rent and deposit, so the user recharges a phone card of [operator]. Returns
     * the seat page once the card is paid.
     */
    private fun rentAndRecharge(seat: Seat, balance: Double, operator: Int): GameVideoRentDetailActivity {
        store.debit(user, user.usableMoney, 1, "spent", null)
        store.credit(user, balance, 3, "top-up", null)
        store.payViaCode = 9004
        val page = Robolectric.buildActivity(GameVideoRentDetailActivity::class.java, Intent().putExtra("id", seat.accountSeatId)).also { pages += it }.setup().get()
        waitUntil { page.accountStatusEntity != null }
        page.binding.rentLayout.performClick()
        val order = Robolectric.buildActivity(RentPlaceOrderActivity::class.java, nextStarted()).also { pages += it }.setup().get()
        val submit = order.findViewById<View>(R.id.tvSubmit)
        waitUntil { submit.isEnabled }
        submit.performClick()
        val short = { order.supportFragmentManager.findFragmentByTag("RechargeBalanceDialog") as RechargeBalanceDialog? }
        waitUntil { short()?.view != null }
        short()!!.requireView().findViewById<View>(PayR.id.tv_recharge_balance_go).performClick()
        // The card API is built once per process: point it at this class's server.
        val holder = Class.forName("com.quamedex.moduleindonesiapay.api.PhoneCardPayApi\$Companion").getDeclaredField("service\$delegate")
            .apply { isAccessible = true }.get(null)
        holder.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(holder, ApiServiceFactory.create(PhoneCardPayApi::class.java, server.baseUrl))
        payByCard(Robolectric.buildActivity(PhoneCardRechargeActivity::class.java, nextStarted()).setup().get(), operator)
        return page
    }

    private fun payByCard(page: PhoneCardRechargeActivity, operator: Int) {
        val form = { page.supportFragmentManager.findFragmentByTag("phonecard_recharge") as PhoneCardRechargeDialog? }
        waitUntil { form()?.view != null }
        val view = form()!!.requireView()
        view.findViewById<View>(PayR.id.ll_operator).performClick()
        val list = { form()!!.childFragmentManager.findFragmentByTag("operator_list") as OperatorListDialog? }
        waitUntil { list()?.view?.findViewById<RecyclerView>(PayR.id.rv_operator_list)?.findViewHolderForAdapterPosition(operator) != null }
        list()!!.requireView().findViewById<RecyclerView>(PayR.id.rv_operator_list).findViewHolderForAdapterPosition(operator)!!.itemView.performClick()
        list()!!.requireView().findViewById<View>(PayR.id.tv_operator_confirm).performClick()
        val card = store.phoneCards.first { it.operator == CARD_OPERATORS[operator] && it.amount == 10_000 }
        view.findViewById<EditText>(PayR.id.et_card_number).setText(card.number)
        view.findViewById<EditText>(PayR.id.et_card_secret).setText(card.secret)
        view.findViewById<View>(PayR.id.btn_confirm).performClick()
        val confirm = { form()?.childFragmentManager?.findFragmentByTag("phonecard_confirm") as PhoneCardRechargeConfirmDialog? }
        waitUntil { confirm()?.view != null }
        confirm()!!.requireView().findViewById<View>(PayR.id.tv_card_confirm_submit).performClick()
        waitUntil { page.isFinishing }
    }

    /** The seat's game as installed on the device: its launcher activity. */
    private fun installGame(seat: Seat) = ComponentName(seat.game.gamePackage, "${seat.game.gamePackage}.Main").also { game ->
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    @Test
    fun openingADepositSeatLoadsItsCheckAndStartsNothingBeforeTheUserStartsTheCheck() {
        val seat = depositSeats.first { s -> store.orders.none { it.user == user && it.seat == s } }
        installGame(seat)
        val page = Robolectric.buildActivity(GameVideoRentDetailActivity::class.java, Intent().putExtra("id", seat.accountSeatId)).also { pages += it }.setup().get()
        waitUntil { page.accountStatusEntity != null }
        // Long enough for a game key to come back from the server, were one asked for.
        idleFor(1_000)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun afterTheRechargeTheAccountCheckStatesItsWindowPaysTheDepositOnTheServerThenStartsTheGame() {
        val seat = depositSeats.first()
        val page = rentAndRecharge(seat, seat.depositMoney, 0)
        lateinit var check: TradeAccountVerifyDialog2
        waitUntil { page.supportFragmentManager.fragments.filterIsInstance<TradeAccountVerifyDialog2>().firstOrNull()?.also { check = it } != null }
        waitUntil { check.isShowing() }
        assertTrue(check.binding.tvVerifyTime.text.endsWith(" $CHECK_MINUTES minutes"))

        // The recharge was for this order: the check pays the deposit at once, then offers the account.
        waitUntil { check.binding.tvSubmit.text.toString() == app.getString(R.string.str_start_game) }
        assertTrue(store.orders.any { it.user == user && it.seat == seat && it.hours == 0 && it.depositMoney == seat.depositMoney })
        assertEquals(View.VISIBLE, check.binding.layoutAccountInfo.visibility)
        val game = installGame(seat)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        check.binding.tvSubmit.performClick()
        assertEquals(game, nextStarted().component)
    }

    @Test
    fun aDepositStillAboveTheBalanceAfterTheRechargeAsksForTheMissingAmountAndPaysNothing() {
        val seat = depositSeats.last()
        val page = rentAndRecharge(seat, 0.0, 1)
        val short = { page.supportFragmentManager.fragments.filterIsInstance<RechargeBalanceDialog>().firstOrNull() }
        waitUntil { short()?.view != null }
        val missing = PriceFormatUtils.formatPrice(seat.depositMoney - user.usableMoney, ".")
        assertTrue(short()!!.requireView().findViewById<TextView>(PayR.id.tv_recharge_balance_amount).text.contains(missing))
        assertTrue(store.orders.none { it.user == user && it.seat == seat })
    }
}
