/*
 * Shows a link and a code in a bottom sheet, each with its own copy action, plus a close action.
 * Instances are made by get, which stores the values under the keys "link" and "code". The
 * bundleString delegates read those same keys back.
 */
package com.quamedex.moduleorder.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.bundleString
import com.quamedex.libbase.extension.clickCallback
import com.quamedex.libbase.extension.getResString
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.utils.ClipboardUtils
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.DialogOperatingNumberBinding

class OperatingNumberDialog : QuameDexAppDialogFragment<DialogOperatingNumberBinding>() {

    private val code by bundleString("code")

    private val link by bundleString("link")

    companion object {
        // The downloadUrl parameter is stored as "link". These keys must match the delegates
        // above, or the fields will not find their values.
        fun get(downloadUrl: String, code: String): OperatingNumberDialog {
            val args = Bundle().apply {
                putString("link", downloadUrl)
                putString("code", code)
            }
            val instance = OperatingNumberDialog()
            instance.arguments = args
            return instance
        }
    }

    /**
     * requireContext throws if the fragment is not attached, and this is called only from click
     * callbacks while the dialog is shown. The toast appears only when the copy succeeds.
     */
    private fun copyCode(code: String) {
        requireContext().run {
            if (ClipboardUtils.copyText(this, code)) {
                showNonEmptyToast(this.getResString(R.string.str_copy_success))
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogOperatingNumberBinding {
        return DialogOperatingNumberBinding.c(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Touches outside the dialog do not cancel it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        // The "https" text is shown only for an empty link. The copy action on mV.c still copies
        // link itself, not this fallback.
        mV.n.text = if (!TextUtils.isEmpty(link)) link else "https"
        mV.o.text = code
        mV.b.clickCallback { dismiss() }
        mV.d.clickCallback { copyCode(code) }
        mV.c.clickCallback { copyCode(link) }
    }

    override fun initDialogStyle() {
        setGravity(Gravity.BOTTOM)
        setWindowAnimations(R.style.QuameDex_Dialog_Bottom_Anim)
    }
}
