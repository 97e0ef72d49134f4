/*
 * Bottom dialog offering two routes for an order problem: the customer-service web page from the
 * user router service, or OrderComplaintActivity for this order. The four identifiers are read
 * from fragment arguments and only forwarded as intent extras under the same keys. The close icon
 * and both option buttons dismiss the dialog.
 */
package com.quamedex.moduleorder.ui.dialog

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.argument
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.DialogChooseComplaintMethodBinding
import com.quamedex.moduleorder.ui.detail.OrderComplaintActivity
import router.UserRouterProvider

class ChooseComplaintMethodDialog : QuameDexAppDialogFragment<DialogChooseComplaintMethodBinding>() {

    /**
     * Read from the orderId argument and used as the guard before the complaint screen is opened.
     */
    private val orderId: String by argument("orderId")

    private val gameId: String by argument("gameId")

    private val goodsId: String by argument("goodsId")

    private val fromPage: String by argument("fromPage")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogChooseComplaintMethodBinding {
        return DialogChooseComplaintMethodBinding.inflate(inflater, container, false)
    }

    override fun initWindow() {
        setDialogGravity(Gravity.BOTTOM)
        setDialogAnimation(R.style.QuameDex_Dialog_Bottom_Anim)
    }

    override fun onStart() {
        super.onStart()
        // Called after super.onStart so the dialog already exists; tapping outside no longer
        // dismisses it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        binding.ivClose.setOnClickListener { this.dismiss() }
        binding.tvCustomerService.setOnClickListener {
            clickAnalytics(
                JJEventAnalytics.EventLabel.EL_CLICK_CSKH,
                JJEventAnalytics.EventCategory.EC_ORDER_CENTER
            )
            // service() can return null; the safe call then skips the web page, but the dialog is
            // still dismissed below.
            UserRouterProvider.service()?.openWebPage()
            dismiss()
        }
        binding.tvComplaint.setOnClickListener {
            // With an empty orderId no screen opens, and the tap only closes the dialog.
            if (orderId.isNotEmpty()) {
                startActivity(
                    Intent(
                        dialogContext(),
                        OrderComplaintActivity::class.java
                    ).putExtra("orderId", orderId).putExtra("fromPage", fromPage)
                        .putExtra("goodsId", goodsId).putExtra("gameId", gameId)
                )
            }
            dismiss()
        }
    }
}
