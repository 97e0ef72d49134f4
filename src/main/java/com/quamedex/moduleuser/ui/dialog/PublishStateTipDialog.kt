/*
 * Shows a single message taken from the "content" argument, with one button that dismisses the
 * dialog.
 */
package com.quamedex.moduleuser.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.argument
import com.quamedex.libbase.extension.onClick
import com.quamedex.moduleuser.databinding.UserDialogPublishStateTipBinding

class PublishStateTipDialog : QuameDexAppDialogFragment<UserDialogPublishStateTipBinding>() {

    /**
     * Read lazily from the "content" argument through the argument delegate when first used in
     * initView.
     */
    private val content: String by this.argument("content")

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): UserDialogPublishStateTipBinding {
        // Uses the fragment's own layoutInflater and ignores the container passed in.
        return UserDialogPublishStateTipBinding.inflate(layoutInflater)
    }

    override fun initView() {
        this.binding.tvConfirm.onClick {
            this.dismiss()
        }
        this.binding.tvContent.text = content
    }

    /**
     * Empty, so no gravity or window style is set here.
     */
    override fun setupDialog() {

    }

    companion object Factory

}
