package com.quamedex.modulerent.ui.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.onSingleClick
import com.quamedex.modulerent.R
import com.quamedex.modulerent.databinding.RentDialogVideoRewardBinding
import ui.primaryButtonBackground

/**
 * Asks the user to watch a rewarded video for the seat (argument "hid") to earn its free trial:
 * confirm starts the video flow, close drops it.
 */
class VideoCountDialog : QuameDexAppDialogFragment<RentDialogVideoRewardBinding>() {
    private var onClose: (() -> Unit)? = null
    private var onConfirm: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RentDialogVideoRewardBinding.inflate(inflater, container, false)

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun initView() {
        binding.tvMessage.setText(R.string.str_watch_video_for_trial)
        binding.tvConfirm.setText(R.string.str_watch_video)
        binding.tvConfirm.background = primaryButtonBackground(requireContext(), R.dimen.dp10)
        binding.tvConfirm.onSingleClick {
            dismiss()
            onConfirm?.invoke()
        }
        binding.ivClose.onSingleClick {
            dismiss()
            onClose?.invoke()
        }
    }
}
