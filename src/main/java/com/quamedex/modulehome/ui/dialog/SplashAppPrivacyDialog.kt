/*
 * Shows a non-cancellable privacy consent dialog whose body is one span string with two tappable,
 * bracketed agreement titles that open the user terms and privacy protocol pages. The host sets
 * the two callbacks before showing it. Each button dismisses the dialog first and then runs its
 * callback, and an unset callback leaves the button only closing the dialog.
 */
package com.quamedex.modulehome.ui.dialog

import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.getResColor
import com.quamedex.libbase.extension.getResString
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.net.Api
import com.quamedex.libcommon.utils.IntentUtils
import com.quamedex.modulehome.R
import com.quamedex.modulehome.databinding.DialogSplashAppPrivacyBinding

class SplashAppPrivacyDialog : QuameDexAppDialogFragment<DialogSplashAppPrivacyBinding>() {

    var onPositiveCallback: (() -> Unit)? = null
    var onNegativeCallback: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogSplashAppPrivacyBinding {
        return DialogSplashAppPrivacyBinding.inflate(inflater)
    }

    override fun initViews() {
        binding.apply {
            tvDialogTitle.text = dialogContext.getString(
                R.string.str_apply_permission_title,
                getResString(dialogContext, R.string.shadow_app_name)
            )
            // LinkMovementMethod lets the TextView pass taps to the ClickableSpans; without it the
            // agreement titles would render but not respond.
            tvDialogBody.movementMethod = LinkMovementMethod.getInstance()
            // Segments go in reading order: the intro with the app name, the bracketed terms
            // title, tip3, the bracketed tip4 title, body 2, body 4, a blank line and body 5. Each
            // setClickSpan directly follows its bracketed title, and the size and gray color calls
            // follow body 5, the last segment.
            tvDialogBody.text = SpanUtils()
                .append(
                    dialogContext.getString(
                        R.string.str_app_privacy_body_1,
                        getResString(dialogContext, R.string.shadow_app_name)
                    )
                )
                .append("《${getResString(dialogContext, R.string.shadow_app_name)}${getResString(dialogContext, R.string.str_login_dialog_tip2)}》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        IntentUtils.openUri(dialogContext, Api.userTermUrl())
                    }

                    // Replaces the default link look: the underline is turned off and color_fe3f6d
                    // is used, the same as for the privacy protocol link below.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = getResColor(dialogContext, R.color.color_fe3f6d)
                    }
                })
                .append(getResString(dialogContext, R.string.str_login_dialog_tip3))
                .append("《${getResString(dialogContext, R.string.str_login_dialog_tip4)}》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        IntentUtils.openUri(dialogContext, Api.privacyProtocolUrl())
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = getResColor(dialogContext, R.color.color_fe3f6d)
                    }
                })
                .append(getResString(dialogContext, R.string.str_app_privacy_body_2))
                .append("\n")
                .append(getResString(dialogContext, R.string.str_app_privacy_body_4))
                .append("\n")
                .append("\n")
                .append(getResString(dialogContext, R.string.str_app_privacy_body_5))
                .setFontSize(12, true)
                .setForegroundColor(getResColor(dialogContext, R.color.color_df_gray_level1))
                .create()
            // Dismiss runs before the callback, so whatever the callback opens comes after this
            // dialog starts closing.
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
        // Passes false to setDialogCancelable, which leaves the two buttons as the exits wired up
        // here.
        setDialogCancelable(false)
    }

}
