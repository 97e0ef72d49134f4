/*
 * Bottom-anchored dialog that shows the accountMemo argument, with a confirm button that calls the
 * confirm callback with 0 and then dismisses. Outside taps do not close it. The callbacks are set
 * on the instance after creation and are not kept in arguments.
 */
package com.quamedex.modulerent.ui.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.argString
import com.quamedex.libbase.extension.singleClick
import com.quamedex.modulerent.R
import com.quamedex.modulerent.databinding.DialogGameVideoNotice2Binding

class GameVideoNotice2Dialog : QuameDexAppDialogFragment<DialogGameVideoNotice2Binding>() {

    /**
     * Set by setConfirmCallback. If it was never set, e.g. after the system recreated the dialog,
     * confirm only dismisses.
     */
    private lateinit var callback: (Int) -> Unit
    /**
     * Read from the fragment arguments, so unlike the callbacks it survives recreation.
     */
    private val accountMemo: String? by argString("accountMemo")

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogGameVideoNotice2Binding {
        return DialogGameVideoNotice2Binding.inflate(inflater,container,false)
    }
    override fun onStart() {
        super.onStart()
        // Set in onStart, after the dialog exists, so outside taps never close it.
        dialog?.setCanceledOnTouchOutside(false)
    }
    override fun initWindow() {
        setWindowGravity(Gravity.BOTTOM)
        setAnimStyle(R.style.QuameDex_Dialog_Bottom_Anim)
    }
    override fun initView() {
        getBinding().ivConfirm.singleClick {
            // The callback runs before dismiss, while the dialog is still attached.
            if (::callback.isInitialized) callback.invoke(0)
            dismiss()
        }
        getBinding().tvAccountMemo.setText(accountMemo)
    }
    fun setConfirmCallback(myCallback: (Int) -> Unit) {
        callback = myCallback
    }
    private var cancelCallback: ((Int) -> Unit)? = null
    fun setCancelCallback(myCallback: (Int) -> Unit) {
        cancelCallback = myCallback
    }
}
