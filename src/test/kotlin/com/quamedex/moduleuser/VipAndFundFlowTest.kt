package com.quamedex.moduleuser

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.moduleuser.UserTestSupport.me
import com.quamedex.moduleuser.UserTestSupport.server
import com.quamedex.moduleuser.UserTestSupport.waitUntil
import com.quamedex.moduleuser.ui.activity.ConsumerDetailsActivity
import com.quamedex.moduleuser.ui.activity.VipActivity
import com.quamedex.moduleuser.ui.adapter.ConsumerDetailsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class VipAndFundFlowTest {
    private val pages = ArrayList<ActivityController<VipActivity>>()

    /** A VIP page left open would buy again on a later test's recharge event: close them. */
    @After
    fun closePages() = pages.forEach { it.pause().stop().destroy() }

    /** Opens the VIP page with [balance] on the server and taps "open" on the first plan. */
    private fun buyFirstPlan(balance: Double): VipActivity {
        UserTestSupport.signIn()
        me.usableMoney = balance
        me.vipUntil = 0
        val page = Robolectric.buildActivity(VipActivity::class.java, Intent().putExtra("from_type", "mine")).also { pages += it }.setup().get()
        val plans = page.findViewById<RecyclerView>(R.id.rv_vip_items)
        waitUntil { (plans.adapter?.itemCount ?: 0) > 0 }
        page.findViewById<android.view.View>(R.id.tv_open_vip).performClick()
        return page
    }

    @Test
    fun buyingVipFromTheBalanceMakesAMember() {
        val page = buyFirstPlan(100.0)
        waitUntil { page.isFinishing }
        assertTrue(server.store.isVip(me))
        assertEquals(100.0 - server.store.vipPlans[0].price, me.usableMoney, 1e-9)
    }

    @Test
    fun tooLittleBalanceGoesToRecharge() {
        val page = buyFirstPlan(1.0)
        var next: Intent? = null
        waitUntil { (shadowOf(page).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)?.also { next = it } != null }
        // /billing/pay_recharge_path (GoogleRechargeActivity), opened from the VIP page (rechargeFrom 11)
        assertEquals(11, next!!.getIntExtra("rechargeFrom", 0))
        assertEquals(1.0, me.usableMoney, 1e-9)
    }

    @Test
    fun theFundFlowListsTheServersEntries() {
        UserTestSupport.signIn()
        val page = Robolectric.buildActivity(ConsumerDetailsActivity::class.java, Intent()).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        val expected = server.store.flows.filter { it.user == me }.sortedByDescending { it.createTime }.take(10).map { it.fundTypeName }
        waitUntil { (list.adapter as ConsumerDetailsAdapter).data.isNotEmpty() }
        assertEquals(expected, (list.adapter as ConsumerDetailsAdapter).data.map { it.title })
    }
}
