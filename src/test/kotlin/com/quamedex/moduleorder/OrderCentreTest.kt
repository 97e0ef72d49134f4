package com.quamedex.moduleorder

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.moduleorder.adapter.OrderPageSliceAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderCentreTest : OrderTestBase() {
    @Test
    fun theOrderTabListsTheUsersOrderFromTheServer() {
        val order = serverOrder()
        val tab = h0.a_2.d().b("/order/order_tab").navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        lateinit var list: RecyclerView
        waitUntil {
            val lists = tab.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.leaseorderfragment_rcv) }
            lists.firstOrNull { (it.adapter as? OrderPageSliceAdapter)?.data?.isNotEmpty() == true }?.also { list = it } != null
        }
        assertTrue(shownWithArea(list))
        val row = list.getChildAt(0)
        assertTrue(shownWithArea(row))
        assertTrue(row.findViewById<TextView>(R.id.leaseorder_item_ordernum).text.contains(order.orderId))
        assertEquals(app.getString(R.string.str_order_running), row.findViewById<TextView>(R.id.leaseorder_item_ordertype).text)
    }
}
