/*
 * Shows a confirmation dialog whose title and body text are chosen by mode, with cancel and
 * confirm buttons. The caller sets mode and onConfirm before the view is built, because initView
 * reads mode once.
 */
package com.quamedex.moduleuser.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.UserAuthenticateConfirmBinding

class AuthenticateConfirmDialog : QuameDexAppDialogFragment<UserAuthenticateConfirmBinding>() {

    /**
     * Only 1, 2 and 3 select text; any other value, including the default 0, leaves the layout's
     * own text.
     */
    var mode: Int = 0

    /**
     * Optional in practice: confirm checks isInitialized, so an unset callback makes the tap do
     * nothing.
     */
    lateinit var onConfirm: (Int) -> Unit

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onConfirmClicked(v: View) {
        // Always passes 0 and does not dismiss, so the callback must close the dialog if it should
        // go away.
        if (::onConfirm.isInitialized) onConfirm.invoke(0)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): UserAuthenticateConfirmBinding =
        UserAuthenticateConfirmBinding.inflate(inflater, container, false)

    override fun initView() {
        when (mode) {
            // confirm authentication
            1 -> {
                binding.tvTitle.text = getText(R.string.str_confirm_authenticate)
                binding.tvContent.text = getText(R.string.str_confirm_authenticate_notice)
            }

            // confirm bank account submission
            2 -> {
                binding.tvTitle.text = getText(R.string.str_user_bank_confirm_submit)
                binding.tvContent.text = getText(R.string.str_user_bank_confirm_submit_notice)
            }

            // confirm bank account edit
            3 -> {
                binding.tvTitle.text = getText(R.string.str_confirm_edit_bank_account)
                binding.tvContent.text = getText(R.string.str_confirm_edit_bank_account_notice)
            }
        }
        binding.tvCancel.setOnClickListener { onCancelClicked(it) }
        binding.tvConfirm.setOnClickListener { onConfirmClicked(it) }
    }

    override fun setupDialog() {
        setGravity(Gravity.CENTER)
        setWindowStyle(R.style.QuameDex_Dialog_Bottom_Anim)
    }
}
