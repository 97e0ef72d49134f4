package com.quamedex.moduleorder

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.moduleorder.adapter.OrderPageSliceAdapter
import com.quamedex.moduleorder.ui.dialog.OrderCompletionCommentDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderCentreTest : OrderTestBase() {
    private fun openOrderTab(): Fragment {
        val tab = ARouter.getInstance().build("/order/order_tab").navigation() as Fragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    @Test
    fun theOrderTabListsTheUsersOrderFromTheServer() {
        val order = serverOrder()
        val tab = openOrderTab()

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

    @Test
    fun aFinishedOrdersCommentFromTheListReachesTheServer() {
        val order = serverOrder().apply { orderStatus = 2 }
        val tab = openOrderTab()
        lateinit var page: Fragment
        lateinit var row: View
        waitUntil {
            tab.childFragmentManager.fragments.any { f ->
                val list = f.view?.findViewById<RecyclerView>(R.id.leaseorderfragment_rcv) ?: return@any false
                (0 until list.childCount).map(list::getChildAt)
                    .firstOrNull { it.findViewById<TextView>(R.id.leaseorder_item_ordernum).text.contains(order.orderId) }
                    ?.also { page = f; row = it } != null
            }
        }
        row.findViewById<View>(R.id.tv_order_comment).performClick()
        val dialog = { page.childFragmentManager.fragments.filterIsInstance<OrderCompletionCommentDialog>().firstOrNull() }
        waitUntil { dialog()?.isShowing() == true }
        dialog()!!.binding.etComment.setText("Quick start")
        dialog()!!.binding.tvSubmit.performClick()
        waitUntil { order.submitStatus == 1 }
        assertEquals("Quick start", store.comments.last().content)
    }
}
