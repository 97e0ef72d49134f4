/*
 * Transparent loading dialog that asks RechargeMethodVM which recharge method applies and opens
 * the matching recharge screen. openRechargeMethod is called before the observer is attached. Once
 * methods emits, the dialog navigates, dismisses itself, and posts close_activities_dialog through
 * ActivityManagerHolder.
 */
package com.quamedex.modulegooglepay.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.quamedex.modulegooglepay.R
import com.quamedex.modulegooglepay.databinding.FragmentRechargeMethodLoadingBinding
import com.quamedex.modulegooglepay.ui.vm.RechargeMethodVM

class RechargeMethodLoadingFragment :
    QuameDexAppDialogFragment<FragmentRechargeMethodLoadingBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRechargeMethodLoadingBinding {
        return FragmentRechargeMethodLoadingBinding.inflate(inflater, container, false)
    }

    override fun setupWindow() {
        setGravity(gravity = Gravity.CENTER)
        setDialogAnimStyle(R.style.QuameDex_Dialog_Center_Anim)
    }

    override fun onStart() {
        super.onStart()
        val lp = dialog?.window?.attributes
        // Removes the background dim, so only the dialog content appears over the current screen.
        lp?.dimAmount = 0.0f
        dialog?.window?.attributes = lp
        // Tapping outside cancels the loading dialog.
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Built on the fragment's own viewModelStore with NewInstanceFactory, so the view model is
     * scoped to this dialog and needs a no-argument constructor.
     */
    private val viewModel: RechargeMethodVM by lazy {
        ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory())
            .get(RechargeMethodVM::class.java)
    }

    override fun initView() {
        viewModel.openRechargeMethod()
        viewModel.methods.observe(this) {
            when (it) {
                // A value of 9006 opens this module's Google recharge screen, and any other value
                // goes to "/pay/pay_recharge_path".
                9006 ->
                    ARouter.getInstance().build("/billing/pay_recharge_path").navigation()

                else -> ARouter.getInstance().build("/pay/pay_recharge_path").navigation()
            }
            // Dismisses right after starting navigation, so each emission navigates once and then
            // closes the dialog.
            dismiss()
            ActivityManagerHolder.post("close_activities_dialog", true)
        }
    }
}
