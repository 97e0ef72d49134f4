package com.quamedex.modulepay

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.modulecommonex.pay.GooglePayRouterService
import com.quamedex.moduleindonesiapay.R
import com.quamedex.moduleindonesiapay.ui.PhoneCardRechargeActivity
import com.quamedex.moduleindonesiapay.ui.dialog.OperatorListDialog
import com.quamedex.moduleindonesiapay.ui.dialog.PhoneCardRechargeConfirmDialog
import com.quamedex.moduleindonesiapay.ui.dialog.PhoneCardRechargeDialog
import com.quamedex.moduleuser.UserTestSupport
import com.quamedex.moduleuser.UserTestSupport.me
import com.quamedex.moduleuser.UserTestSupport.server
import com.quamedex.moduleuser.UserTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhoneCardRechargeTest {

    /** The recharge choice (as the home "recharge" button opens it), with the server naming a channel other than Google Play. */
    private fun openCardForm(): PhoneCardRechargeDialog {
        UserTestSupport.signIn()
        server.store.payViaCode = 9004
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        (ARouter.getInstance().build("/billing/provider_service").navigation() as GooglePayRouterService)
            .showGooglePayDialog(host.supportFragmentManager)
        var next: Intent? = null
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        val page = Robolectric.buildActivity(PhoneCardRechargeActivity::class.java, next).setup().get()
        val form = { page.supportFragmentManager.findFragmentByTag("phonecard_recharge") as PhoneCardRechargeDialog? }
        waitUntil { form()?.view != null }
        return form()!!
    }

    /** Taps row [index] of the list the form opened, then confirms. */
    private fun pick(form: PhoneCardRechargeDialog, index: Int) {
        val list = { form.childFragmentManager.findFragmentByTag("operator_list") as OperatorListDialog? }
        waitUntil { list()?.view?.findViewById<RecyclerView>(R.id.rv_operator_list)?.findViewHolderForAdapterPosition(index) != null }
        list()!!.requireView().findViewById<RecyclerView>(R.id.rv_operator_list).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        list()!!.requireView().findViewById<View>(R.id.tv_operator_confirm).performClick()
        waitUntil { list() == null }
    }

    @Test
    fun aSoldCardIsRecordedCheckedAndCreditedThenThePageCloses() {
        val form = openCardForm()
        val page = form.requireActivity()
        val card = server.store.phoneCards.first { it.operator == "Mobifone" && it.amount == 20_000 }
        form.requireView().findViewById<View>(R.id.ll_operator).performClick()
        pick(form, 1)
        form.requireView().findViewById<View>(R.id.ll_amount).performClick()
        pick(form, 1)
        form.requireView().findViewById<EditText>(R.id.et_card_number).setText(card.number)
        form.requireView().findViewById<EditText>(R.id.et_card_secret).setText(card.secret)
        form.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        val confirm = { form.childFragmentManager.findFragmentByTag("phonecard_confirm") as PhoneCardRechargeConfirmDialog? }
        waitUntil { confirm()?.view != null }
        confirm()!!.requireView().findViewById<View>(R.id.tv_card_confirm_submit).performClick()

        waitUntil { server.store.recharges.values.any { it.user == me && it.card != null } }
        val recharge = server.store.recharges.values.last { it.user == me }
        assertEquals(listOf("Mobifone", card.number, "20000"), recharge.card!!.run { listOf(operator, number, amount.toString()) })
        // Polling reads the operator's answer: paid, credited, and the page closes.
        waitUntil { page.isFinishing }
        assertEquals(1, recharge.rechargeStatus)
        assertEquals(0.8, server.store.flows.last { it.user == me && it.orderId == recharge.tradeNo }.changeMoney, 1e-9)
    }

    @Test
    fun theDepositTipShowsTheChosenAmount() {
        val form = openCardForm()
        val tip = { form.requireView().findViewById<TextView>(R.id.tv_deposit_tip).text.toString() }
        val deposit = { amount: Double -> form.getString(R.string.phone_card_confirm_deposit).replace("X", NumberFormatUtils.formatMoney(amount).create().toString()) }
        assertEquals(deposit(10_000.0), tip())
        form.requireView().findViewById<View>(R.id.ll_amount).performClick()
        pick(form, 1)
        assertEquals(deposit(20_000.0), tip())
    }

    @Test
    fun anEmptyCardNumberIsRefusedBeforeConfirming() {
        val form = openCardForm()
        form.requireView().findViewById<EditText>(R.id.et_card_secret).setText("123456789")
        form.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { true }
        assertEquals(form.getString(R.string.input_phone_card_number), ShadowToast.getTextOfLatestToast())
        assertNull(form.childFragmentManager.findFragmentByTag("phonecard_confirm"))
    }
}
