package com.quamedex.moduleuser

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.moduleuser.UserTestSupport.me
import com.quamedex.moduleuser.UserTestSupport.server
import com.quamedex.moduleuser.UserTestSupport.waitUntil
import com.quamedex.moduleuser.ui.adapter.CouponsAdapter
import com.quamedex.moduleuser.ui.dialog.ReceiveCouponDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = UserTestApplication::class)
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
    }
}
