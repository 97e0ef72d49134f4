package com.quamedex.moduleorder.ui.detail

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.libbase.base.QuameDexAppCompatActivity
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.libcommon.utils.RC4Utils
import com.quamedex.libcommon.utils.TimeUtils
import com.quamedex.moduleorder.databinding.ActivityOrderdetailBinding
import com.quamedex.moduleorder.ui.OrderDetailVM
import com.quamedex.moduleorder.ui.dialog.ChooseComplaintMethodDialog
import rentrouter.GameZoneNameHelper

/**
 * One rent order (extras "id" and "goodsId"): the seat, rent time, prices and the account to log
 * in with; a complaint goes through ChooseComplaintMethodDialog.
 */
@Route(path = "/order/detail")
class OrderDetailActivity : QuameDexAppCompatActivity<OrderDetailVM, ActivityOrderdetailBinding>() {

    private val orderId by lazy { intent.getStringExtra("id").orEmpty() }

    override fun initView() {
        binding.imageBack.setOnClickListener { finish() }
        viewModel.orderDetail.observe(this) { order ->
            binding.tvOrderId.text = order.orderId
            binding.tvRentIntroduce.text = order.accountTitle
            binding.tvRentWay.text = GameZoneNameHelper.getZoneName(order.firstGameZoneName)
            binding.tvOrderRentalHour.text = "${order.hours}H"
            binding.tvStDate.text = TimeUtils.formatTime(order.beginTime, this)
            binding.tvEdData.text = TimeUtils.formatTime(order.endTime, this)
            binding.orderdetailPayamount.text = NumberFormatUtils.moneySpan(order.paidMoney).create()
            binding.tvOrderZh.text = RC4Utils.decrypt(order.account, ACCOUNT_KEY)
            binding.tvOrderPwd.text = RC4Utils.decrypt(order.password, ACCOUNT_KEY)
            binding.btnComplaint.setOnClickListener {
                ChooseComplaintMethodDialog().apply {
                    arguments = Bundle().apply {
                        putString("orderId", order.orderId)
                        putString("gameId", order.gameId)
                        putString("goodsId", order.accountSeatId)
                        putString("fromPage", "order_detail")
                    }
                }.show(supportFragmentManager, "order_complaint")
            }
        }
        viewModel.loadOrderDetailData(orderId)
    }

    private companion object {
        const val ACCOUNT_KEY = "YOUR_ACCOUNT_CIPHER_KEY"
    }
}
