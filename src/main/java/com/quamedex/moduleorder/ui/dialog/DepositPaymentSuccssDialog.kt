/*
 * Shows a centered success dialog with a bottom-style animation and no logic of its own, because
 * initView is empty and the inflated layout is shown unchanged. In onStart, after super.onStart,
 * it turns off cancel-on-touch-outside whenever the dialog exists.
 */
package com.quamedex.moduleorder.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.DialogDepositSuccessBinding

class DepositPaymentSuccssDialog : QuameDexAppDialogFragment<DialogDepositSuccessBinding>() {

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): DialogDepositSuccessBinding {
    return DialogDepositSuccessBinding.inflate(inflater, container, false)
  }

  override fun initWindow() {
    setGravity(Gravity.CENTER)
    setAnimStyle(R.style.QuameDex_Dialog_Bottom_Anim)
  }
  override fun onStart() {
    super.onStart()
    dialog?.setCanceledOnTouchOutside(false)
  }


  override fun initView() {
  }
}
