/*
 * A bottom dialog shows an account and password, lets the user copy each to the clipboard, and
 * then launches the game. A successful copy of either value turns the launch button to its enabled
 * look. Tapping that button logs a click event and passes three callbacks to
 * PangleAdsUtil.showAdsOrContinue: loading on, loading off, and a request to OrderSuccessVM for
 * the game package. The game is not started in the click handler. It starts when the view model's
 * package LiveData emits, and the observer set up in initView launches the game and dismisses the
 * dialog.
 */
package com.quamedex.moduleorder.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.quamedex.libbase.base.bindLifecycleOwner
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.argument
import com.quamedex.libbase.extension.getColorCompat
import com.quamedex.libbase.extension.getStringRes
import com.quamedex.libbase.extension.onClickThrottled
import com.quamedex.libbase.extension.screenHeight
import com.quamedex.libcommon.ads.PangleAdsUtil
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.utils.ClipboardUtils
import com.quamedex.libcommon.utils.GameLauncher
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.DialogClearTextPasswordTutorialBinding
import com.quamedex.moduleorder.ui.OrderSuccessVM
import shape.buttonBackground

/**
 * 明文密码教程弹窗：展示账号和密码，支持复制并启动游戏
 */
class ClearTextPasswordTutorialDialog : QuameDexAppDialogFragment<DialogClearTextPasswordTutorialBinding>() {

    private val account: String by argument("account")

    private val password: String by argument("password")

    private val gameId: String by argument("gameId")

    private val gameName: String by argument("gameName")

    /**
     * Scoped to this dialog's own viewModelStore through NewInstanceFactory, so each dialog
     * instance gets its own OrderSuccessVM; the first access, in initView, creates it.
     */
    private val successViewModel by lazy {
        ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory())
            .get(OrderSuccessVM::class.java)
            .also { it.bindLifecycleOwner(this@ClearTextPasswordTutorialDialog) }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogClearTextPasswordTutorialBinding {
        return DialogClearTextPasswordTutorialBinding.inflate(inflater, container, false)
    }

    override fun initWindow() {
        setDialogGravity(Gravity.BOTTOM)
        setDialogAnimation(R.style.QuameDex_Dialog_Bottom_Anim)
    }

    override fun onStart() {
        super.onStart()
        this.dialog?.setCanceledOnTouchOutside(false)
        // Filled in onStart rather than initView, so the fields are reset to the argument values
        // whenever the dialog starts again.
        binding.tvAccount.setText(account)
        binding.tvPassword.setText(password)
    }

    override fun initView() {
        val layoutParams = binding.layoutContent.layoutParams as FrameLayout.LayoutParams
        // Content height is fixed at four fifths of the screen, multiplied before dividing: a 2000
        // px screen gives 1600 px. The cast requires the content's parent to be a FrameLayout.
        layoutParams.height = screenHeight() * 4 / 5
        binding.layoutContent.layoutParams = layoutParams
        binding.ivClose.onClickThrottled {
            dismiss()
        }
        binding.tvCopyAccount.onClickThrottled {
            // The toast and the button change happen only when ClipboardUtils reports that the
            // copy succeeded.
            if (ClipboardUtils.copy(dialogContext(), account)) {
                showNonEmptyToast(dialogContext().getStringRes(R.string.str_copy_success))
                updateConfirmButton(true)
            }
        }
        binding.tvCopyPassword.onClickThrottled {
            if (ClipboardUtils.copy(dialogContext(), password)) {
                showNonEmptyToast(dialogContext().getStringRes(R.string.str_copy_success))
                updateConfirmButton(true)
            }
        }
        // Each package emission launches the game with the game name as extra data and closes the
        // dialog; this is where the launch tap's chain ends.
        successViewModel.gamePackageLiveData().observe(this) {
            GameLauncher.launchGame(dialogContext(), it.gamePackage, mapOf("game_name" to gameName))
            dismiss()
        }
        binding.tvLaunchGame.onClickThrottled {
            clickAnalytics(
                JJEventAnalytics.EventLabel.EL_CLICK_LAUNCH_GAME,
                JJEventAnalytics.EventCategory.EC_CLEAT_PASSWORD_TUTORIAL,
                mapOf("gid" to gameId)
            )
            // With no host activity, the tap logs the click but starts nothing.
            activity?.let { activity ->
                PangleAdsUtil.showAdsOrContinue(
                    activity,
                    {
                        loadingLiveData().postValue(true)
                    },
                    {
                        loadingLiveData().postValue(false)
                    },
                    {
                        // The continue callback requests the package, and the result arrives
                        // through the observer above.
                        successViewModel.loadGamePackage(gameId)
                    }
                )
            }
        }
    }

    /**
     * Gives the launch button its enabled state, the color_df_white text color and the shared
     * buttonBackground.
     */
    private fun updateConfirmButton(enable: Boolean) {
        binding.tvLaunchGame.isEnabled = true
        binding.tvLaunchGame.setTextColor(dialogContext().getColorCompat(R.color.color_df_white))
        binding.tvLaunchGame.background = buttonBackground(dialogContext())
    }
}
