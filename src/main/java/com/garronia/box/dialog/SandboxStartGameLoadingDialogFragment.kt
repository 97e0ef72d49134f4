package com.garronia.box.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.stringArgument
import com.garronia.box.R
import com.garronia.box.SandBoxHelper
import com.garronia.box.databinding.DialogSandboxStartGameLoadingBinding

/**
 * The spinner shown while the sandbox starts a rented game (opened again by the start-failure
 * sheet's retry); it closes once the sandbox reports the game started.
 */
class SandboxStartGameLoadingDialogFragment :
    QuameDexAppDialogFragment<DialogSandboxStartGameLoadingBinding>() {

    private val gameId: String by stringArgument("gameId")
    private val orderId: String by stringArgument("orderId")
    private val goodsId: String by stringArgument("goodsId")

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSandboxStartGameLoadingBinding =
        DialogSandboxStartGameLoadingBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.ivLoading.startAnimation(
            AnimationUtils.loadAnimation(getHostContext(), R.anim.anim_circle_rotate).apply {
                interpolator = LinearInterpolator()
            })
        SandBoxHelper.startSandboxGame(requireActivity(), orderId, goodsId, gameId) {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(
            gameId: String,
            gamePkg: String,
            accountDataUrl: String?,
            is32Bit: Boolean,
            orderId: String?,
            isRetry: Boolean = false,
            goodsId: String,
        ): SandboxStartGameLoadingDialogFragment {
            val fragment = SandboxStartGameLoadingDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("gameId", gameId)
                putString("gamePkg", gamePkg)
                putString("accountDataUrl", accountDataUrl)
                putBoolean("is32Bit", is32Bit)
                putString("orderId", orderId ?: "")
                putBoolean("isRetry", isRetry)
                putString("goodsId", goodsId)
            }
            return fragment
        }
    }
}
