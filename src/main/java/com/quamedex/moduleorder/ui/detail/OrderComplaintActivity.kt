package com.quamedex.moduleorder.ui.detail

import android.widget.RadioButton
import com.quamedex.entity.OrderComplaintBean
import com.quamedex.libbase.base.QuameDexAppCompatActivity
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.ActivityOrderComplaintBinding
import com.quamedex.moduleorder.ui.OrderDetailVM
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Complaint about a running order: pick one of the server's reasons, add a remark, submit. The
 * order lists reload afterwards.
 */
class OrderComplaintActivity : QuameDexAppCompatActivity<OrderDetailVM, ActivityOrderComplaintBinding>() {

    private val orderId by lazy { intent.getStringExtra("orderId").orEmpty() }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        viewModel.complaintReasons.observe(this) { reasons ->
            binding.rgReasons.removeAllViews()
            reasons.forEach { reason ->
                binding.rgReasons.addView(RadioButton(this).apply { text = reason.content; tag = reason.id })
            }
        }
        viewModel.complaintSuccess.observe(this) {
            LiveEventBus.get<Boolean>("order_refresh_after_complaint").post(true)
            finish()
        }
        binding.tvSubmit.setOnClickListener {
            val reason = binding.rgReasons.findViewById<RadioButton>(binding.rgReasons.checkedRadioButtonId)
            if (reason == null) {
                showToastResId(R.string.str_choose_complaint_reason)
                return@setOnClickListener
            }
            viewModel.submitOrderComplaint(OrderComplaintBean(orderId, intent.getStringExtra("gameId"),
                complaintContent = reason.text.toString(), complaintRemark = binding.etRemark.text.toString().trim(),
                complaintContentId = reason.tag as String?))
        }
        viewModel.getComplaintReasons(orderId)
    }
}
