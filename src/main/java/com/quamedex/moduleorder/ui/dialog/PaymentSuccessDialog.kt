package com.quamedex.moduleorder.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quamedex.moduleorder.R

/** Tells the user the order (arguments "orderId", "goodsId") is paid. */
class PaymentSuccessDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(R.string.str_payment_success).create()

    fun show(fm: FragmentManager) = show(fm, "payment_success")
}
