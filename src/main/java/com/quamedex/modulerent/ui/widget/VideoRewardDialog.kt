package com.quamedex.modulerent.ui.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.onSingleClick
import com.quamedex.modulerent.R
import com.quamedex.modulerent.databinding.RentDialogVideoRewardBinding
import ui.primaryButtonBackground

/**
 * Tells the user the free trial of the seat (argument "hid") is earned, with the daily limit
 * (argument "count"): rent goes on to ordering, close leaves it.
 */
class VideoRewardDialog : QuameDexAppDialogFragment<RentDialogVideoRewardBinding>() {
    private var onClose: (() -> Unit)? = null
    private var onRent: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RentDialogVideoRewardBinding.inflate(inflater, container, false)

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    fun setOnRentListener(listener: () -> Unit) {
        onRent = listener
    }

    override fun initView() {
        val count = arguments?.getInt("count", 0) ?: 0
        binding.tvMessage.text = getString(R.string.str_video_reward_unlocked, count)
        binding.tvConfirm.setText(R.string.str_rent_now)
        binding.tvConfirm.background = primaryButtonBackground(requireContext(), R.dimen.dp10)
        binding.tvConfirm.onSingleClick {
            dismiss()
            onRent?.invoke()
        }
        binding.ivClose.onSingleClick {
            dismiss()
            onClose?.invoke()
        }
    }
}
