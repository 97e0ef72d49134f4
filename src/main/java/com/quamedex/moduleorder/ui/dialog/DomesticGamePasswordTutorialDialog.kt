/*
 * Walks a buyer through installing a purchased game and signing in with the supplied credentials,
 * shown as a bottom sheet that covers four fifths of the screen. Account, password, game id, name
 * and download URL all come from the fragment arguments. Copying the account or password enables
 * mV.b. Tapping mV.b logs an analytics event, runs PangleAdsUtil.showAdsOrContinue and then asks
 * OrderSuccessVM for the game package, and the package's arrival on gamePackageLiveData starts the
 * game through GameLauncher. A link in the help text opens a web page via the user router service.
 */
package com.quamedex.moduleorder.ui.dialog

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.quamedex.libbase.base.attachOwner
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.bundleString
import com.quamedex.libbase.extension.clickCallback
import com.quamedex.libbase.extension.getResColor
import com.quamedex.libbase.extension.getResString
import com.quamedex.libbase.extension.screenHeight
import com.quamedex.libcommon.ads.PangleAdsUtil
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.utils.ClipboardUtils
import com.quamedex.libcommon.utils.GameLauncher
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.DomesticGamePaswrodTurotialBinding
import com.quamedex.moduleorder.ui.OrderSuccessVM
import router.userRouterService
import shape.themeButtonBackground

/**
 * 国服购买游戏, 游戏下载并引导密码登录
 */
class DomesticGamePasswordTutorialDialog : QuameDexAppDialogFragment<DomesticGamePaswrodTurotialBinding>() {

    // 游戏账号
    private val account by bundleString("account")

    // 游戏密码
    private val password by bundleString("password")

    // 游戏Id
    private val gameId by bundleString("gameId")

    // 游戏名称
    private val gameName by bundleString("gameName")

    // 下载地址
    private val downloadUrl by bundleString("downloadUrl")

    /**
     * The first read happens in initView, when the observer is registered, so the LiveData
     * subscription exists before any tap on mV.b can call fetchGamePackage.
     */
    private val orderViewModel: OrderSuccessVM by lazy {
        // Scoped to this fragment's own ViewModelStore
        val store = viewModelStore
        // NewInstanceFactory builds OrderSuccessVM through its no-arg constructor. attachOwner
        // runs whenever this lazy is first read, even when get returns a ViewModel the store
        // already holds.
        ViewModelProvider(store, ViewModelProvider.NewInstanceFactory()).get(OrderSuccessVM::class.java).also {
            it.attachOwner(this)
        }
    }

    /**
     * Turns mV.b into an active control with white text and the theme button background. It is
     * called after a successful copy of the account or password.
     */
    private fun applyEnabledState(enable: Boolean) {
        mV.b.run {
            isEnabled = true
            setTextColor(dialogContext.getResColor(R.color.color_df_white))
            background = themeButtonBackground(dialogContext)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DomesticGamePaswrodTurotialBinding {
        return DomesticGamePaswrodTurotialBinding.c(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Touches outside the sheet do not cancel it.
        dialog?.setCanceledOnTouchOutside(false)
        // The credentials are rebound from the arguments on every start.
        mV.w.text = account
        mV.y.text = password
    }

    override fun initView() {
        mV.c.run {
            val params = layoutParams as FrameLayout.LayoutParams
            // The multiplication happens first in integer math, so a 2400 px screen gives 2400 * 4
            // / 5 = 1920 px. The cast requires the parent of mV.c to be a FrameLayout, or it
            // throws ClassCastException.
            params.height = (screenHeight() * 4 / 5)
            layoutParams = params
        }

        mV.g.clickCallback {
            dismiss()
        }

        mV.s.clickCallback {
            // A null or empty URL stops here with a toast instead of building an intent.
            if (TextUtils.isEmpty(downloadUrl)) {
                showNonEmptyToast("download url is empty")
                return@clickCallback
            }
            // Hands the URL to whatever app handles ACTION_VIEW for it, and NEW_TASK starts that
            // app in its own task.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        mV.q.clickCallback {
            // The toast and the enabling of mV.b happen only when the copy succeeds.
            if (ClipboardUtils.copyText(dialogContext, account)) {
                showNonEmptyToast(dialogContext.getResString(R.string.str_copy_success))
                applyEnabledState(true)
            }
        }

        mV.p.clickCallback {
            if (ClipboardUtils.copyText(dialogContext, password)) {
                showNonEmptyToast(dialogContext.getResString(R.string.str_copy_success))
                applyEnabledState(true)
            }
        }

        // This observer is tied to the fragment's lifecycle. Each package value it receives
        // launches the game, passing gameName under the key game_name.
        orderViewModel.gamePackageLiveData.observe(this) {
            GameLauncher.launchGame(dialogContext, it.gamePackage, mapOf("game_name" to gameName))
        }

        mV.b.clickCallback {
            // The click is logged with the game id before the ad flow starts.
            clickAnalytics(JJEventAnalytics.EventLabel.EL_CLICK_LAUNCH_GAME,
                JJEventAnalytics.EventCategory.EC_CLEAT_PASSWORD_TUTORIAL,
                mapOf("gid" to gameId))
            // Nothing happens when the fragment has no activity. The first two lambdas post true
            // and false to loadingLiveData. The trailing block requests the package, which then
            // reaches the observer above.
            activity?.run {
                PangleAdsUtil.showAdsOrContinue(
                    this,
                    { loadingLiveData.postValue(true) },
                    { loadingLiveData.postValue(false) }) {
                    orderViewModel.fetchGamePackage(gameId)
                }
            }
        }

        mV.r.run {
            // The text's length decides which characters become clickable. Over 50 characters,
            // characters 41 to 58 get the click span and the theme color, since the end index is
            // exclusive; otherwise characters 12 to 19 get them.
            val spannableString = SpannableString(getText(R.string.chinese_game_customer_center))
            val spanClickSpan = CustomerCenterSpan()
            if (spannableString.toString().length > 50) {
                spannableString.setSpan(spanClickSpan, 41, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(dialogContext.getColor(R.color.color_df_theme_primary)),
                    41, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                spannableString.setSpan(spanClickSpan, 12, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(dialogContext.getColor(R.color.color_df_theme_primary)),
                    12, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            setText(spannableString, TextView.BufferType.SPANNABLE)
            // LinkMovementMethod routes taps on the text to CustomerCenterSpan.onClick; without it
            // the span would not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun initDialogStyle() {
        setGravity(Gravity.BOTTOM)
        setWindowAnimations(R.style.QuameDex_Dialog_Bottom_Anim)
    }

    /**
     * Opens the web page through the user router service, and does nothing when
     * userRouterService() returns null. updateDrawState only delegates, keeping ClickableSpan's
     * default link color and underline.
     */
    private class CustomerCenterSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            userRouterService()?.openWebPage()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
        }
    }
}
