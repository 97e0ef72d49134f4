package com.quamedex.modulemoney

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.moduleuser.UserTestSupport
import com.quamedex.moduleuser.UserTestSupport.me
import com.quamedex.moduleuser.UserTestSupport.waitUntil
import com.quamedex.modulemoney.ui.LookVideoWithDrawActivity
import com.quamedex.moduleorder.shownWithArea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MakeMoneyTest {
    @Test
    fun theWalletWithdrawsTheChosenAmountToTheBalance() {
        UserTestSupport.signIn()
        me.walletValue = 5.0
        val balance = me.usableMoney
        val tab = UserTestSupport.showTab("/money/money_tab")
        val wallet = tab.requireView().findViewById<TextView>(R.id.tv_wallet)
        waitUntil { wallet.text.contains("5") }
        assertTrue(listOf(R.id.tv_exchange, R.id.tv_withdraw).map { tab.requireView().findViewById<TextView>(it) }.all { it.text.isNotEmpty() && shownWithArea(it) })
        tab.requireView().findViewById<TextView>(R.id.tv_withdraw).performClick()
        var next: android.content.Intent? = null
        waitUntil { shadowOf(tab.requireActivity()).nextStartedActivity?.also { next = it } != null }
        val page = Robolectric.buildActivity(LookVideoWithDrawActivity::class.java, next).setup().get()
        val amounts = page.findViewById<RecyclerView>(R.id.rv_withdraw_amount)
        waitUntil { amounts.findViewHolderForAdapterPosition(1) != null }
        // The channel rows are labelled and the withdraw button has its word.
        assertTrue(listOf(R.id.ll_wallet, R.id.ll_balance, R.id.tv_withdraw).all { shownWithArea(page.findViewById(it)) })
        assertTrue(page.findViewById<TextView>(R.id.tv_withdraw).text.isNotEmpty())
        amounts.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The chosen amount is drawn on another fill than the others.
        waitUntil { amounts.findViewHolderForAdapterPosition(1)?.itemView?.isSelected == true }
        assertNotEquals(fill(amounts.findViewHolderForAdapterPosition(0)!!.itemView), fill(amounts.findViewHolderForAdapterPosition(1)!!.itemView))
        page.findViewById<android.view.View>(R.id.ll_balance).performClick()
        page.findViewById<android.view.View>(R.id.tv_withdraw).performClick()
        waitUntil { page.isFinishing }
        assertEquals(4.0, me.walletValue, 1e-9)
        assertEquals(balance + 1.0, me.usableMoney, 1e-9)
    }

    /** The fill colour [view]'s background draws in its present state. */
    private fun fill(view: android.view.View): Int {
        var d = view.background.current
        while (d is android.graphics.drawable.DrawableWrapper) d = d.drawable!!
        return (d as android.graphics.drawable.GradientDrawable).color!!.defaultColor
    }
}
