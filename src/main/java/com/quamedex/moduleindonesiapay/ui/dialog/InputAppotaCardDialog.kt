/*
 * Shows a bottom dialog whose inputs c and d are prefilled from the "code" and "serial" arguments,
 * and passes their text to onConfirm when b is clicked. Two text watchers and one initial check
 * call updateRechargeButton, so b is enabled only while both inputs hold at least one character.
 * Clicking b dismisses the dialog and then re-checks each input, showing a toast and skipping
 * onConfirm if either is empty; clicking e only dismisses.
 */
package com.quamedex.moduleindonesiapay.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import shape.disabledButtonGradient
import shape.primaryButtonGradient
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.getColorRes
import com.quamedex.libbase.extension.onDebouncedClick
import com.quamedex.libcommon.extension.orEmptyString
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.moduleindonesiapay.R
import com.quamedex.moduleindonesiapay.databinding.DialogInputAppotaCardBinding

class InputAppotaCardDialog: QuameDexAppDialogFragment<DialogInputAppotaCardBinding>() {

    companion object

    /**
     * Receives the text of c and d; if the caller never assigns it, a valid confirm only closes
     * the dialog.
     */
    var onConfirm: ((code:CharSequence, serial: CharSequence) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogInputAppotaCardBinding {
        return DialogInputAppotaCardBinding.inflate(inflater, container, false)
    }

    override fun setupWindow() {
        gravity(Gravity.BOTTOM)
        themeAnim(R.style.QuameDex_Dialog_Bottom_Anim)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the Dialog exists by then; touches outside no longer close it,
        // but the dismiss calls below still do.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        val appOTACodeString = arguments?.getString("code").orEmptyString()
        val appOTASerialString = arguments?.getString("serial").orEmptyString()

        binding().c.setText(appOTACodeString)
        binding().d.setText(appOTASerialString)

        binding().e.onDebouncedClick {
            dismiss()
        }
        binding().b.onDebouncedClick {
            // Dismissal comes first, so the toasts and onConfirm below both run after the dialog
            // has started closing.
            dismiss()
            val otaCode = binding().c.text.toString()
            val otaSerial = binding().d.text.toString()
            // Only zero length fails here: a single space passes this check and reaches onConfirm.
            if(otaCode.isEmpty()) {
                showToastResId(R.string.str_please_input_appota_code)
                return@onDebouncedClick
            }
            if(otaSerial.isEmpty()) {
                showToastResId(R.string.str_please_input_appota_serial)
                return@onDebouncedClick
            }
            onConfirm?.invoke(otaCode, otaSerial)
        }
        binding().c.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Both watchers test both inputs, so typing "12" into c while d is blank keeps b
                // disabled until d also gets a character.
                val canRecharge = binding().c.text.isNotEmpty() && binding().d.text.isNotEmpty()
                updateRechargeButton(canRecharge)
            }
        })
        binding().d.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val canRecharge = binding().c.text.isNotEmpty() && binding().d.text.isNotEmpty()
                updateRechargeButton(canRecharge)
            }
        })

        binding().b.apply {
            // Sets the starting state for prefilled arguments: with both "code" and "serial"
            // non-empty, b is enabled when the dialog opens.
            val canRecharge = binding().c.text.isNotEmpty() && binding().d.text.isNotEmpty()
            updateRechargeButton(canRecharge)
        }
    }


    /**
     * Keeps b's enabled flag and its look in step: enabled gets the primary gradient and disabled
     * the disabled gradient, while the text color is the same in both branches.
     */
    private fun updateRechargeButton(canRecharge: Boolean) {
        binding().b.apply {
            isEnabled = canRecharge
            if (canRecharge) {
                background = hostContext().primaryButtonGradient()
                setTextColor(hostContext().getColorRes(R.color.color_df_white))
            } else {
                background = hostContext().disabledButtonGradient()
                setTextColor(hostContext().getColorRes(R.color.color_df_white))
            }
        }
    }
}
