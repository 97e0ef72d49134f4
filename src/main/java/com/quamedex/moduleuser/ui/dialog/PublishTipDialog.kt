/*
 * Shows a centered confirmation dialog whose title comes from the integer "type" argument and
 * whose body shows the "content" argument. Confirm runs the optional callback and then dismisses,
 * while cancel only dismisses.
 */
package com.quamedex.moduleuser.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.click
import com.quamedex.libbase.extension.getResString
import com.quamedex.libbase.extension.intArgument
import com.quamedex.libbase.extension.stringArgument
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.UserDialogPublishTipBinding

class PublishTipDialog :
    QuameDexAppDialogFragment<UserDialogPublishTipBinding>() {

    /**
     * The caller sets this before the confirm button is tapped; if it stays null, confirm only
     * closes the dialog.
     */
    var confirmCallback: (() -> Unit)? = null

    private val type by intArgument("type")

    private val content by stringArgument("content")

    companion object {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UserDialogPublishTipBinding {
        return UserDialogPublishTipBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.cancelButton.click {
            dismiss()
        }
        binding.confirmButton.click {
            // The callback is invoked before dismiss is requested.
            confirmCallback?.invoke()
            dismiss()
        }
        // Type 0 shows the hosting tip title, any other type the publish notice
        binding.titleText.text = if (type == 0) {
            // If the fragment has no context, the safe call yields null and the title text is set
            // to null.
            getContext()?.getResString( R.string.str_publish_title_hosting_tip)
        } else {
            getContext()?.getResString( R.string.publish_need_know)
        }
        binding.contentText.text = content
    }

    override fun initWindow() {
        setGravity(
            Gravity.CENTER
        )
    }
}
