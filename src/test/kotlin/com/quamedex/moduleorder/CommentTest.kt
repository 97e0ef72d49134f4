package com.quamedex.moduleorder

import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.quamedex.entity.CommentParamBean
import com.quamedex.moduleorder.ui.detail.OrderDetailActivity
import com.quamedex.moduleorder.ui.dialog.CommentStateDialog
import com.quamedex.moduleorder.ui.dialog.OrderCompletionCommentDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommentTest : OrderTestBase() {
    @Test
    fun commentingAFinishedOrderSavesItOnTheServerThenShowsTheSuccessState() {
        val order = serverOrder().apply { orderStatus = 2 }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val dialog = OrderCompletionCommentDialog.newInstance(CommentParamBean(accountSeatId = order.seat.accountSeatId, orderId = order.orderId, hour = 2))
        var closed: Boolean? = null
        dialog.setCloseCallback { ok ->
            closed = ok
            CommentStateDialog.create(ok, order.seat.accountSeatId).showDialog(activity.supportFragmentManager)
        }
        dialog.showDialog(activity.supportFragmentManager)
        waitUntil { dialog.isShowing() }
        assertTrue(shownWithArea(dialog.binding.etComment) && shownWithArea(dialog.binding.tvSubmit))
        dialog.binding.etComment.setText("Smooth login")
        dialog.binding.tvSubmit.performClick()

        waitUntil { closed == true }
        assertEquals(1, order.submitStatus)
        assertEquals("Smooth login", store.comments.last().content)
        waitUntil { activity.supportFragmentManager.fragments.any { it is CommentStateDialog } }
        val state = activity.supportFragmentManager.fragments.filterIsInstance<CommentStateDialog>().single()
        assertEquals(app.getString(R.string.str_comment_publish_succeed), state.binding.tvStateTitle.text.toString())
    }

    @Test
    fun aFinishedOrdersDetailPageCommentsOnItAndThenNoLongerOffersIt() {
        val order = serverOrder().apply { orderStatus = 2 }
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("id", order.orderId)).setup().get()
        waitUntil { detail.binding.tvOrderId.text.isNotEmpty() }
        assertTrue(detail.binding.btnComment.isVisible)
        detail.binding.btnComment.performClick()
        waitUntil { detail.supportFragmentManager.fragments.any { it is OrderCompletionCommentDialog } }
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<OrderCompletionCommentDialog>().single()
        dialog.binding.etComment.setText("Fair price")
        dialog.binding.tvSubmit.performClick()

        waitUntil { !detail.binding.btnComment.isVisible }
        assertEquals(1, order.submitStatus)
        assertEquals("Fair price", store.comments.last().content)
    }
}
