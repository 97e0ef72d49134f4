/*
 * Shows a centered summary of payInfo and submits it to rechargeVM when d is clicked, while c
 * dismisses. Submitting leaves the dialog open.
 */
package com.quamedex.moduleindonesiapay.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libcommon.utils.AmountFormatter
import com.quamedex.moduleindonesiapay.R
import com.quamedex.moduleindonesiapay.databinding.DialogRechargeConfirmBinding
import com.quamedex.moduleindonesiapay.ui.vm.RechargeVM
import com.quamedex.moduleindonesiapay.vo.PhonecardPayInfo

class PhoneCardConfirmDialog : QuameDexAppDialogFragment<DialogRechargeConfirmBinding>() {

    /**
     * Both lateinit fields must be assigned before the dialog is shown, because initView reads
     * them and reading an unassigned one throws UninitializedPropertyAccessException.
     */
    lateinit var rechargeVM: RechargeVM
    lateinit var payInfo: PhonecardPayInfo

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRechargeConfirmBinding {
        return DialogRechargeConfirmBinding.inflate(inflater, container, false)
    }

    override fun setupWindow() {
        gravity(Gravity.CENTER)
        themeAnim(R.style.QuameDex_Dialog_Bottom_Anim)
    }

    override fun initView() {
        binding().k.text = payInfo.operatorName
        AmountFormatter.run {
            // cardAmount must parse as a number: "50000" becomes 50000.0 for fmt, and the text
            // from pre() is placed in front of the result.
            binding().g.text = pre() + fmt(payInfo.cardAmount.toDouble())
        }
        binding().h.text = payInfo.cardNumber
        binding().i.text = payInfo.cardSecret

        binding().c.setOnClickListener {
            dismiss()
        }
        binding().d.setOnClickListener {
            rechargeVM.submit(payInfo)
        }
    }
}
