package com.quamedex.moduleorder

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.libcommon.qiniu.QiNiuUploadManager
import com.quamedex.moduleorder.adapter.ReasonUploadPicAdapter
import com.quamedex.moduleorder.ui.detail.OrderComplaintActivity
import com.quamedex.moduleorder.ui.detail.OrderDetailActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrderDetailComplaintTest : OrderTestBase() {
    @Test
    fun theDetailShowsTheDecryptedAccountAndAComplaintWithAReasonAndPicturesReachesTheServer() {
        val order = serverOrder()
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("id", order.orderId)).setup().get()
        val account = detail.findViewById<TextView>(R.id.tv_order_zh)
        waitUntil { account.text.isNotEmpty() }
        assertEquals(order.seat.account, account.text.toString())
        detail.binding.tvCopyPwd.performClick()
        assertEquals(order.seat.password, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertTrue(shownWithArea(account))

        detail.findViewById<View>(R.id.btn_complaint).performClick()
        waitUntil { detail.supportFragmentManager.findFragmentByTag("order_complaint") != null }
        val choice = (detail.supportFragmentManager.findFragmentByTag("order_complaint") as DialogFragment).requireView()
        assertTrue(listOf(R.id.tv_customer_service, R.id.tv_complaint).all { choice.findViewById<TextView>(it).text.isNotEmpty() })
        assertTrue(listOf(R.id.iv_close, R.id.tv_customer_service, R.id.tv_complaint).all { shownWithArea(choice.findViewById(it)) })
        choice.findViewById<View>(R.id.tv_complaint).performClick()
        val page = Robolectric.buildActivity(OrderComplaintActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        assertTrue(page.findViewById<TextView>(R.id.tv_submit).text.isNotEmpty() && page.findViewById<TextView>(R.id.et_remark).hint.isNotEmpty())
        assertTrue(listOf(R.id.iv_back, R.id.et_remark, R.id.tv_submit).all { shownWithArea(page.findViewById(it)) })
        page.findViewById<TextView>(R.id.tv_submit).performClick()
        assertEquals(0, order.orderStatus)
        val reasons = page.findViewById<RadioGroup>(R.id.rg_reasons)
        waitUntil { reasons.childCount > 0 }
        (reasons.getChildAt(1) as RadioButton).isChecked = true

        // Pictures come from the platform's picker once the album permissions are granted; each uploads as it is picked.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val pics = page.findViewById<RecyclerView>(R.id.rv_pics).adapter as ReasonUploadPicAdapter
        fun pick(content: String) {
            page.findViewById<View>(R.id.ivAdd).performClick()
            val picker = shadowOf(page).nextStartedActivityForResult.intent
            assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.action)
            val file = File(app.filesDir, "$content.jpg").apply { writeText(content) }
            shadowOf(page).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            waitUntil { pics.data.all { it.picItem?.state != 0 } }
        }

        // The file store can't be reached: the picture fails, and the complaint is not sent.
        System.setProperty(QiNiuUploadManager.UPLOAD_HOST_PROPERTY, server.baseUrl + "nowhere")
        pick("a")
        ShadowToast.reset()
        page.findViewById<TextView>(R.id.tv_submit).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == page.getString(R.string.str_complaint_pic_upload_failed) }
        assertFalse(page.isFinishing)
        assertEquals(0, order.orderStatus)
        page.findViewById<View>(R.id.ivDel).performClick()
        assertEquals(1, pics.data.size)

        System.setProperty(QiNiuUploadManager.UPLOAD_HOST_PROPERTY, server.uploadUrl)
        pick("b")
        pick("c")
        page.findViewById<TextView>(R.id.tv_submit).performClick()
        waitUntil { page.isFinishing }
        assertEquals(1, order.orderStatus)
        val body = store.reports.last { it["type"] == "complaint" && it["orderId"] == order.orderId }["body"] as String
        assertEquals(setOf("b", "c"), store.files.filterKeys { "https://file.example/$it" in body }.values.map { String(it) }.toSet())
    }
}
