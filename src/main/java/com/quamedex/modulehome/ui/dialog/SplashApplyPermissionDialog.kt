/*
 * Shows a non-cancellable dialog that describes the permissions the app will ask for, with its
 * title formatted from the app name. The host assigns the two optional callbacks. Each button
 * dismisses the dialog first and then runs its callback if one is set.
 */
package com.quamedex.modulehome.ui.dialog

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.getResString
import com.quamedex.modulehome.R
import com.quamedex.modulehome.databinding.DialogSplashApplyPermissionBinding

class SplashApplyPermissionDialog : QuameDexAppDialogFragment<DialogSplashApplyPermissionBinding>() {

    var onPositiveCallback: (() -> Unit)? = null
    var onNegativeCallback: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogSplashApplyPermissionBinding {
        return DialogSplashApplyPermissionBinding.inflate(inflater)
    }

    override fun initViews() {
        binding.apply {
            tvDialogTitle.text = dialogContext.getString(
                R.string.str_apply_permission_title,
                getResString(dialogContext, R.string.shadow_app_name)
            )
            // From Android 10 (API 29, Q) onward, the phone permission title and description are
            // hidden; on older versions they keep the visibility set in the layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissionPhoneTitle.visibility = View.GONE
                permissionPhoneDesc.visibility = View.GONE
            }
            negativeBtn.setOnClickListener {
                dismiss()
                onNegativeCallback?.invoke()
            }
            positiveBtn.setOnClickListener {
                dismiss()
                onPositiveCallback?.invoke()
            }
        }
    }

    override fun initWindow() {
        // Passes false to setDialogCancelable, as the privacy dialog does.
        setDialogCancelable(false)
    }

}
