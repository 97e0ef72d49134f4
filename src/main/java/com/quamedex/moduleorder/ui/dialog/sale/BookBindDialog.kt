/*
 * Form for binding a phone number and an account ID. Each edit is saved to app cache under phone
 * and zalo, so the values reappear the next time the dialog opens. A non-empty start time argument
 * is cached under time and shown in the time row. Bind validates both values and hands them to
 * callback without dismissing, while tapping the time row posts false on the popBindTimeDialog
 * event and then dismisses.
 */
package com.quamedex.moduleorder.ui.dialog.sale

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.cache.getAppCache
import com.quamedex.libbase.extension.singleClick
import com.quamedex.libbase.extension.stringArgument
import com.quamedex.libcommon.utils.DeviceModeUtils
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.DialogBookBindBinding
import com.jeremyliao.liveeventbus.LiveEventBus

class BookBindDialog : QuameDexAppDialogFragment<DialogBookBindBinding>() {

    /**
     * Receives the trimmed phone and account values, and is only called when both pass validation.
     */
    private lateinit var callback: (String, String) -> Unit

    private val startTimeArg by stringArgument("start_time")

    companion object {

    }

    /**
     * Mirrors the phone field; it is updated on every edit and restored from cache during setup.
     */
    private var phone = ""

    private var zalo = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBookBindBinding {
        return DialogBookBindBinding.inflate(inflater, null, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
    }


    /** Restores contact fields (phone / zalo / time) from app cache into the EditTexts. */
    private fun restoreCachedContacts() {
        phone = getAppCache().string("phone", "")
        zalo = getAppCache().string("zalo", "")
        val timeCache = getAppCache().string("time", "")
        binding.etPhone.setText(phone)
        binding.etZalo.setText(zalo)
        binding.tvTime.setText(timeCache)
    }

    override fun initView() {
        // Label text made of the service name followed by " ID", also reused to build the account
        // field's hint.
        val mapper = resources.getString(R.string.official_service_name) + " ID"

        // Written to cache before restoreCachedContacts runs, so the restore reads this value back
        // instead of an older cached time.
        if (startTimeArg.isNotEmpty()) {
            binding.tvTime.setText(startTimeArg)
            getAppCache().put("time", startTimeArg)
        }

        binding.tvAccountLabel.setText(mapper)

        restoreCachedContacts()


        binding.tvBind.singleClick {
            println("TAG     TIME  ->> bindPhone ->$phone    bindZalo -->> $zalo ")
            // Both checks must pass; because of &&, the account check is skipped if the phone
            // check fails.
            if (DeviceModeUtils.checkPhone(requireContext(), phone) &&
                DeviceModeUtils.checkAccount(requireContext(), zalo)
            ) {
                if (::callback.isInitialized) callback(phone, zalo)
            }
        }
        binding.ivClose.singleClick {
            dismiss()
        }
        binding.llTime.singleClick {
            LiveEventBus.get<Boolean>("popBindTimeDialog").post(false)
            dismiss()
        }

        // Watchers are attached after the restore, so the setText calls made there don't trigger
        // cache writes.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                phone = s.toString().trim()
                getAppCache().put("phone", phone)

            }
        })
        binding.etZalo.hint = resources.getString(R.string.str_input) + mapper
        binding.etZalo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                zalo = s.toString().trim()
                getAppCache().put("zalo", zalo)
            }
        })
    }

    override fun setupWindow() {
        setGravity(Gravity.BOTTOM)
        setWindowAnimations(R.style.QuameDex_Dialog_Bottom_Anim)
    }

}
