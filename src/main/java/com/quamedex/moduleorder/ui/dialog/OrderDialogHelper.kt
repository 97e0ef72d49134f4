package com.quamedex.moduleorder.ui.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.quamedex.moduleorder.R

/** The notices the order page shows before it lets an order go out. */
object OrderDialogHelper {
    /** Ordering is switched off on this device (sandbox gate). */
    fun showDisabledTips(activity: Activity) = show(activity, R.string.can_not_make_order)

    /** The security check asks the user to verify before ordering. */
    fun showVerifyDialog(activity: Activity) = show(activity, R.string.str_security_verify_tips)

    private fun show(activity: Activity, message: Int) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.confirm, null).show()
    }
}
