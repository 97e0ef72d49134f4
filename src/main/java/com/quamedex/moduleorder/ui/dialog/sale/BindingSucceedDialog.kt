/*
 * Centered confirmation dialog with two actions: cancel only dismisses, while confirm reports true
 * through callback, if one was assigned, and then dismisses.
 */
package com.quamedex.moduleorder.ui.dialog.sale

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.singleClick
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.DialogSaleBindingSuccessBinding

class BindingSucceedDialog : QuameDexAppDialogFragment<DialogSaleBindingSuccessBinding>() {

    private lateinit var callback: (Boolean) -> Unit

    companion object {

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSaleBindingSuccessBinding {
        return DialogSaleBindingSuccessBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Taps outside the window don't dismiss it, so the user closes it through the two actions.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        binding.tvCancel.singleClick {
            dismiss()
        }
        binding.tvConfirm.singleClick {
            if (::callback.isInitialized) callback(true)
            dismiss()
        }
    }

    /**
     * Centered on screen while reusing the shared bottom animation style.
     */
    override fun setupWindow() {
        setGravity(Gravity.CENTER)
        setWindowAnimations(R.style.QuameDex_Dialog_Bottom_Anim)
    }

}
