package com.quamedex.modulerent.ui.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.onSingleClick
import com.quamedex.modulerent.R
import com.quamedex.modulerent.databinding.RentDialogVideoRewardBinding
import ui.primaryButtonBackground

/**
 * The seat page's video prompts: a message, one action button and a close button; either button
 * closes the dialog before its listener runs.
 */
abstract class VideoPromptDialog : QuameDexAppDialogFragment<RentDialogVideoRewardBinding>() {
    private var onClose: (() -> Unit)? = null
    protected var onAction: (() -> Unit)? = null

    protected abstract fun message(): CharSequence
    protected abstract val actionText: Int

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RentDialogVideoRewardBinding.inflate(inflater, container, false)

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    override fun initView() {
        binding.tvMessage.text = message()
        binding.tvConfirm.setText(actionText)
        binding.tvConfirm.background = primaryButtonBackground(requireContext(), R.dimen.dp10)
        binding.tvConfirm.onSingleClick {
            dismiss()
            onAction?.invoke()
        }
        binding.ivClose.onSingleClick {
            dismiss()
            onClose?.invoke()
        }
    }
}
