package com.quamedex.moduleuser

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.moduleuser.UserTestSupport.me
import com.quamedex.moduleuser.UserTestSupport.server
import com.quamedex.moduleuser.UserTestSupport.waitUntil
import com.quamedex.moduleuser.ui.activity.MineCouponPackageActivity
import com.quamedex.moduleuser.ui.adapter.CouponListAdapter
import com.quamedex.moduleuser.ui.adapter.CouponsAdapter
import com.quamedex.moduleuser.ui.fragment.CouponTabPageFragment
import com.quamedex.moduleuser.ui.dialog.ReceiveCouponDialog
import com.quamedex.moduleorder.shownWithArea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ReceiveCouponTest {
    @Test
    fun claimingACouponPutsItInTheUsersCouponPackage() {
        UserTestSupport.signIn()
        val seat = server.store.seats.values.first()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ReceiveCouponDialog.create(0, seat.accountSeatId, "0", "", 0.0, null)
        dialog.showDialog(host.supportFragmentManager)
        val list = { dialog.requireView().findViewById<RecyclerView>(R.id.rv_coupon) }
        waitUntil { dialog.view != null && (list().adapter as CouponsAdapter).data.any { it.couponId == "902" } }
        val position = (list().adapter as CouponsAdapter).data.indexOfFirst { it.couponId == "902" }
        waitUntil { list().findViewHolderForAdapterPosition(position) != null }
        list().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.tv_use).performClick()
        waitUntil { server.store.coupons.any { it.user == me && it.tpl.couponId == "902" } }
        // The coupon package's "all" tab now lists it.
        val pkg = Robolectric.buildActivity(MineCouponPackageActivity::class.java, Intent()).setup().get()
        val all = { pkg.supportFragmentManager.fragments.filterIsInstance<CouponTabPageFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.coupon_list_view)?.adapter as? CouponListAdapter }
        waitUntil { all()?.data?.any { it.couponId == "902" } == true }
        val rows = pkg.supportFragmentManager.fragments.filterIsInstance<CouponTabPageFragment>().first().requireView().findViewById<RecyclerView>(R.id.coupon_list_view)
        assertTrue(shownWithArea(rows) && rows.childCount > 0 && shownWithArea(rows.getChildAt(0)))
    }

    @Test
    fun theCouponPackageKeepsItsFourTabsWhenTurned() {
        UserTestSupport.signIn()
        val pkg = Robolectric.buildActivity(MineCouponPackageActivity::class.java, Intent()).setup()
        waitUntil { pkg.get().binding().viewPager.adapter?.itemCount == 4 }
        // One more coupon, so the counts asked for again after the turn show when they arrive.
        server.store.receive(me, server.store.couponTpls.first { it.couponId == "902" }, 0)
        val sum = server.store.coupons.count { it.user == me }
        pkg.recreate()
        waitUntil { texts(pkg.get().binding().magicIndicator).any { it.endsWith("($sum)") } }
        assertEquals(4, pkg.get().binding().viewPager.adapter!!.itemCount)
    }

    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())
}
