package com.quamedex.modulegooglepay

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.quamedex.modulegooglepay.ui.GoogleRechargeActivity
import com.quamedex.moduleuser.UserTestSupport
import com.quamedex.moduleuser.UserTestSupport.me
import com.quamedex.moduleuser.UserTestSupport.server
import com.quamedex.moduleuser.UserTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class GoogleRechargeTest {
    @After
    fun unpaid() { BillingClient.standInPaid = false }

    /** Signed in: opens the recharge page, taps the first product (5.00) and gives the page. */
    private fun buyFirstProduct(): GoogleRechargeActivity {
        val page = Robolectric.buildActivity(GoogleRechargeActivity::class.java, Intent().putExtra("rechargeFrom", 11)).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_recharge_amount)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return page
    }

    @Test
    fun withTheStandInBillingTheRechargeStaysUnpaid() {
        UserTestSupport.signIn()
        val balance = me.usableMoney
        val page = buyFirstProduct()
        waitUntil { server.store.recharges.values.any { it.user == me } }
        assertEquals(listOf(0), server.store.recharges.values.filter { it.user == me }.map { it.rechargeStatus })
        assertEquals(balance, me.usableMoney, 1e-9)
        assertFalse(page.isFinishing)
    }

    @Test
    fun aPaidPurchaseIsCreditedAndClosesThePage() {
        UserTestSupport.signIn()
        BillingClient.standInPaid = true
        val page = buyFirstProduct()
        waitUntil { page.isFinishing }
        val recharge = server.store.recharges.values.last { it.user == me }
        assertEquals(1 to 5.0, recharge.rechargeStatus to recharge.amount)
        assertEquals(5.0, server.store.flows.last { it.user == me && it.orderId == recharge.tradeNo }.changeMoney, 1e-9)
    }
}
