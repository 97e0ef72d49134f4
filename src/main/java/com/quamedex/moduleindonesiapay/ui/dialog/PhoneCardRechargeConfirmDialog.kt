/*
 * Shows payInfo in a bottom dialog and passes it to rechargeVM.submit when c is clicked, without
 * closing; b and d both only dismiss.
 */
package com.quamedex.moduleindonesiapay.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.moduleindonesiapay.R
import com.quamedex.moduleindonesiapay.databinding.DialogPhoneCardRechargeConfirmBinding
import com.quamedex.moduleindonesiapay.ui.vm.RechargeVM
import com.quamedex.moduleindonesiapay.vo.PhonecardPayInfo

/**
 * Phone card recharge confirmation dialog.
 *
 * @param payInfo Phone card payment info including operator, amount, card number and card secret.
 * @param rechargeVM ViewModel the confirmed payment info is submitted to.
 */
class PhoneCardRechargeConfirmDialog(
    private val payInfo: PhonecardPayInfo,
    private val rechargeVM: RechargeVM
) : QuameDexAppDialogFragment<DialogPhoneCardRechargeConfirmBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPhoneCardRechargeConfirmBinding {
        return DialogPhoneCardRechargeConfirmBinding.inflate(inflater, container, false)
    }

    override fun setupWindow() {
        gravity(Gravity.BOTTOM)
        themeAnim(R.style.QuameDex_Dialog_Bottom_Anim)
    }

    override fun initView() {
        binding().j.text = payInfo.operatorName
        // cardAmount is shown exactly as stored, with no numeric parsing or formatting, so any
        // text value displays.
        binding().g.text = payInfo.cardAmount
        binding().h.text = payInfo.cardNumber
        binding().i.text = payInfo.cardSecret
        binding().d.setOnClickListener {
            dismiss()
        }
        binding().b.setOnClickListener {
            dismiss()
        }
        binding().c.setOnClickListener {
            // Unlike the b and d handlers, this one does not call dismiss, so the dialog stays
            // visible while submit runs.
            rechargeVM.submit(payInfo)
        }
    }
}
