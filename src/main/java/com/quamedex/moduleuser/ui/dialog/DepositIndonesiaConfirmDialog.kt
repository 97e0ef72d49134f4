/*
 * Shows the same deposit confirmation layout with the amount as the currency symbol followed by a
 * plain double. The fee and fee rate are computed as in DepositConfirmDialog; the caller sets the
 * fields before the view is built and handles dismissal after confirm.
 */
package com.quamedex.moduleuser.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libcommon.utils.CurrencyUtils
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.UserDialogDepositConfirmBinding

class DepositIndonesiaConfirmDialog : QuameDexAppDialogFragment<UserDialogDepositConfirmBinding>() {

    var amount: Int = 0
    var feeRate: Long = 0L
    var onConfirm: (Int) -> Unit = {}

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): UserDialogDepositConfirmBinding {
        return UserDialogDepositConfirmBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // For example, amount 50000 is shown as the symbol followed by "50000.0", with no grouping
        // or styling.
        binding.tvAmount.text = "${CurrencyUtils.getCurrencySymbol()} ${amount.toDouble()}"
        binding.tvFee.text =
            NumberFormatUtils.formatAmount(
                (amount * feeRate) / 100,
                14,
                R.color.sp_color_333333
            )
                .create()
        binding.tvFeeRate.text = "$feeRate%"
        binding.tvCancel.setOnClickListener {
            onCancelClicked(it)
        }
        binding.tvConfirm.setOnClickListener {
            onConfirmClicked(it)
        }
    }

    override fun setupDialog() {
        setGravity(Gravity.CENTER)
        setWindowStyle(R.style.QuameDex_Dialog_Bottom_Anim)
    }

    private fun onCancelClicked(v: View) {
        this.dismiss()
    }

    private fun onConfirmClicked(v: View) {
        // Always passes 0 and leaves the dialog open unless the callback dismisses it.
        onConfirm(0)
    }

}
