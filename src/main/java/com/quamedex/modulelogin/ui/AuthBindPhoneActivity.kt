/*
 * Lets the user enter a phone number and an SMS code to bind the phone, while BindPhoneVM makes
 * the network calls. Text watchers enable the get-code and bind buttons only when their fields
 * have text, and the click handlers trim and validate input before calling the view model. When
 * the view model reports the SMS as sent, a countdown keeps the get-code button disabled until it
 * finishes. When binding succeeds, the screen broadcasts the change, returns RESULT_OK and closes.
 */
package com.quamedex.modulelogin.ui

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.libbase.extension.getColorCompat
import com.quamedex.libbase.utils.CountDownListener
import com.quamedex.libbase.utils.CountDownViewModel
import com.quamedex.libbase.utils.KeyboardUtils
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.widget.titilebar.TitleBarClickListener
import com.quamedex.modulelogin.R
import com.quamedex.modulelogin.databinding.ActivityLoginAuthBindPhoneBinding
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/login/bind_phone")
class AuthBindPhoneActivity : BaseAppCompatActivity<BindPhoneVM, ActivityLoginAuthBindPhoneBinding>(),
    View.OnClickListener {

    /**
     * Obtained from this activity's ViewModelProvider, so the countdown state lives in the
     * activity's ViewModel store, including across configuration changes.
     */
    private val countDownViewModel: CountDownViewModel by lazy {
        ViewModelProvider(this).get(CountDownViewModel::class.java)
    }

    override fun getViewBinding() = ActivityLoginAuthBindPhoneBinding.inflate(layoutInflater)

    override fun initEvent() {
        binding.titleBar.setTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                KeyboardUtils.hideSoftInput(this@AuthBindPhoneActivity)
                onBackPressed()
            }
        })
        binding.tvGetCode.setOnClickListener(this)
        binding.btnBind.setOnClickListener(this)
        // 手机号变化时更新获取验证码按钮和提交按钮
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty or null field disables the get-code button and greys its text; any
                // character enables it in the accent colour.
                val hasPhone = !s.isNullOrEmpty()
                binding.tvGetCode.isEnabled = hasPhone
                if (hasPhone) {
                    binding.tvGetCode.setTextColor(getColorCompat(this@AuthBindPhoneActivity, R.color.color_fe3f6d))
                } else {
                    binding.tvGetCode.setTextColor(
                        getColorCompat(this@AuthBindPhoneActivity, R.color.color_df_gray_level5)
                    )
                }
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Each smsSent post logs the SMS success event under the bind-phone category and starts a
        // countdown on the shared CountDownViewModel.
        getViewModel().getSmsSent().observe(this) {
            clickAnalytics(
                JJEventAnalytics.EventLabel.EL_REQUEST_SMS_SUCCESS,
                JJEventAnalytics.EventCategory.EC_BIND_PHONE
            )
            // A fresh listener is created for each countdown and holds this activity so it can
            // update the get-code button.
            countDownViewModel.startCountDown(60, 1000, CountDownListenerImpl(this))
        }

        // Posts true on user_bind_phone for other screens, shows the message through
        // showNonEmptyToast, then sets RESULT_OK before finish so the caller receives it.
        getViewModel().getBindResult().observe(this) {
            LiveEventBus.get<Boolean>("user_bind_phone").post(true)
            showNonEmptyToast(it)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /** 手机号 + 验证码 都不为空时可提交 */
    private fun updateSubmitButton() {
        // Checks the untrimmed text, so a field holding only spaces enables the button; onClick
        // then trims it and shows the matching empty-field toast instead.
        val ok = binding.etPhone.text.isNotEmpty() && binding.etCode.text.isNotEmpty()
        binding.btnBind.isEnabled = ok
        binding.btnBind.alpha = if (ok) 1f else 0.6f
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_get_code -> {
                val number = binding.etPhone.text.toString().trim()
                if (number.isEmpty()) {
                    showToastResId(R.string.pls_enter_your_phone_number)
                } else {
                    getViewModel().sendSMSCode(number)
                }
            }

            // The phone is checked before the code, so when both are empty only the phone prompt
            // shows; the keyboard is hidden before the request starts.
            R.id.btn_bind -> {
                val number = binding.etPhone.text.toString().trim()
                val code = binding.etCode.text.toString().trim()

                if (number.isEmpty()) {
                    showToastResId(R.string.pls_enter_your_phone_number)
                } else if (code.isEmpty()) {
                    showToastResId(R.string.str_please_input_verification_code)
                } else {
                    KeyboardUtils.hideSoftInput(this)
                    getViewModel().bindPhone(number, code)
                }


            }
        }
    }

    /**
     * A nested class rather than an inner one, so it reaches the views only through the activity
     * passed in.
     */
    private class CountDownListenerImpl(val activity: AuthBindPhoneActivity) : CountDownListener {

        /**
         * Re-enables the get-code button with the resend label and the accent colour once the
         * countdown ends.
         */
        override fun finish() {
            activity.binding.tvGetCode.setText(R.string.resend_sms)
            activity.binding.tvGetCode.isEnabled = true
            activity.binding.tvGetCode.setTextColor(getColorCompat(activity, R.color.color_fe3f6d))
        }

        override fun tick(millisLeft: Long) {
            // Shows whole seconds by integer division, so 45999 ms left gives 45, and keeps the
            // button disabled and grey while counting.
            activity.binding.tvGetCode.text =
                activity.getString(R.string.resend_sms_seconds_countdown, (millisLeft / 1000).toString())
            activity.binding.tvGetCode.isEnabled = false
            activity.binding.tvGetCode.setTextColor(getColorCompat(activity, R.color.color_c0c1c9))
        }

    }
}
