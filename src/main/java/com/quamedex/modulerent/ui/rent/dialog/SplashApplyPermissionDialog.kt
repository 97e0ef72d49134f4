/*
 * Explains a permission request with the app name in the title and reports the user's choice
 * through the onConfirm or onCancel callback. Each button first dismisses, then runs its callback.
 * Cancelling is disabled, so the usual way out is one of the two buttons.
 */
package com.quamedex.modulerent.ui.rent.dialog

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.modulerent.R
import com.quamedex.modulerent.databinding.DialogSplashApplyPermissionBinding

class SplashApplyPermissionDialog : QuameDexAppDialogFragment<DialogSplashApplyPermissionBinding>() {


    /**
     * If left null, tapping confirm only dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    var onCancel: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogSplashApplyPermissionBinding {
        return DialogSplashApplyPermissionBinding.inflate(inflater)
    }

    override fun initView() {

        val binding = requireBinding()

        // The app name is formatted into the title string's placeholder.
        binding.titleView.text =
            getString(R.string.str_apply_permission_title, getString(R.string.shadow_app_name))

        // From Android 10 (API 29) the two hint views are hidden; below that they stay as laid
        // out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.run {
                hintFirst.visibility = View.GONE
                hintSecond.visibility = View.GONE
            }
        }

        binding.run {

            confirmButton.setOnClickListener {
                handleConfirmClick(it)
            }

            cancelButton.setOnClickListener {
                handleCancelClick(it)
            }
        }
    }

    private fun handleConfirmClick(view: View) {
        // Dismissal is requested before the callback runs; the clicked view is unused.
        dismiss()
        onConfirm?.invoke()
    }

    private fun handleCancelClick(view: View) {
        dismiss()
        onCancel?.invoke()
    }

    override fun setupDialog() {

        // The user can't back out, so the buttons and their callbacks decide the outcome.
        setDialogCancelable(false)
    }
}
