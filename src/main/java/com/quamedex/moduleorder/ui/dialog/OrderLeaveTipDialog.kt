/*
 * Asks the user to stay when leaving an order. It shows either a plain message quoting orderNum
 * or, when a coupon is set whose retainType is not 2, the coupon's value. Callers assign coupon
 * and the three callbacks after newInstance; initView reads them once when the view is built.
 * Every button reports a click event and dismisses the dialog before any callback runs, and
 * retainType decides which callback, if any, is invoked.
 */
package com.quamedex.moduleorder.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.entity.CouponBean
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.argInt
import com.quamedex.libbase.extension.clickThrottle
import com.quamedex.libcommon.extension.formatCount
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.DialogOrderLeaveTipBinding
import kotlin.math.roundToInt

class OrderLeaveTipDialog : QuameDexAppDialogFragment<DialogOrderLeaveTipBinding>() {

    companion object {
        fun newInstance(orderNum: Int) =
            OrderLeaveTipDialog().apply {
                arguments = Bundle().apply {
                   putInt("order_num",orderNum)
                }
            }

    }
    /**
     * Read from the "order_num" argument written by newInstance.
     */
    private val orderNum:Int by argInt("order_num")

    var coupon: CouponBean? = null
    var onPrimaryAction: (() -> Unit)? = null
    var onSecondaryAction: (() -> Unit)? = null
    var onLeaveAction:(()->Unit)?=null

    override fun initDialogParams() {
        setOutCancel(false)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogOrderLeaveTipBinding {
        return DialogOrderLeaveTipBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A null coupon or retainType 2 shows the generic text with orderNum and hides the
        // voucher.
        if (null == coupon || (coupon!!.retainType == 2)){
            getBinding().tvContent.text = getString(R.string.str_order_quit_content, orderNum)
            getBinding().tvUse.setText(R.string.use_now)
            getBinding().tvOrderVoucher.visibility= View.GONE
        }else{
            getBinding().tvContent.setText(R.string.coupons_can_be_used)
            getBinding().tvUse.setText(R.string.str_go_use)
            getBinding().tvOrderVoucher.visibility= View.VISIBLE
            val isCouponTypeZero = coupon?.couponType == 0 // 当前优惠券的类型，0=立减，1=折扣
            // A null discountMoney falls back to 0.0, so a zero amount is shown.
            val discountMoney = coupon?.discountMoney?: 0.00
            // couponType 0 shows "-" plus the formatted amount; otherwise discountMoney is read as
            // a fraction, so 0.85 becomes "85% off".
            if (isCouponTypeZero) {
                getBinding().tvOrderVoucher.text="-" + discountMoney.formatCount(requireContext())
            }else{
                "${(discountMoney * 100).roundToInt()}% off".also { getBinding().tvOrderVoucher.text = it }
            }
        }

        getBinding().ivOrder.clickThrottle {
            reportClick("下订单")
            dismiss()
            // Only retainType 1 runs the primary action here; every other case just dismisses.
            if (coupon?.retainType==1) {
                onPrimaryAction?.invoke()
            }
        }
        getBinding().tvUse.clickThrottle {
            reportClick("下订单")
            dismiss()
            // retainType 0 runs the secondary action and 1 runs the primary one; a null coupon or
            // any other type only dismisses.
            if(coupon?.retainType==0){
                onSecondaryAction?.invoke()
            }
            if (coupon?.retainType==1) {
                onPrimaryAction?.invoke()
            }
        }
        getBinding().tvLeave.clickThrottle {
            reportClick("残忍离开")
            dismiss()
            // Runs regardless of the coupon state.
            onLeaveAction?.invoke()
        }
    }
    /**
     * Reports the fixed popup name together with the clicked position under the retention-popup
     * event.
     */
    private fun reportClick(click:String){
        val map = mapOf("fromPage" to "订单挽留弹窗","clickPosition" to click)
        EventTracking.eventReport("ug_click_order_retentionpopup",map)
    }
}
