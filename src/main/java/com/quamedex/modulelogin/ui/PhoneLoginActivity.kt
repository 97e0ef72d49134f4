package com.quamedex.modulelogin.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.libbase.extension.bundleArgument
import com.quamedex.libbase.extension.intArgument
import com.quamedex.libbase.extension.stringArgument
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.modulelogin.R
import com.quamedex.modulelogin.databinding.ActivityLoginAuthBindPhoneBinding
import com.alibaba.android.arouter.launcher.ARouter

/** Phone sign-in: an SMS code to the number, then the number with the code signs in. */
@Route(path = "/login/phone_login")
class PhoneLoginActivity : BaseAppCompatActivity<BindPhoneVM, ActivityLoginAuthBindPhoneBinding>(), View.OnClickListener {

    private val source by stringArgument("source")
    private val postCardPath by stringArgument("param_postCardPath")
    private val postCardBundle by bundleArgument("param_postCardBundle")
    private val fromType by intArgument("from")
    private val loginVM by lazy { ViewModelProvider(this).get(LoginVM::class.java) }

    override fun getViewBinding() = ActivityLoginAuthBindPhoneBinding.inflate(layoutInflater)

    override fun initEvent() {
        binding.btnBind.setText(R.string.str_login_phone)
        binding.tvGetCode.isEnabled = true
        binding.btnBind.isEnabled = true
        binding.tvGetCode.setOnClickListener(this)
        binding.btnBind.setOnClickListener(this)
        loginVM.loginSuccess.observe(this) {
            if (postCardPath.isNotEmpty()) ARouter.getInstance().build(postCardPath).with(postCardBundle).navigation()
            finish()
        }
    }

    override fun onClick(v: View) {
        val number = binding.etPhone.text.toString().trim()
        val code = binding.etCode.text.toString().trim()
        when {
            number.isEmpty() -> showToastResId(R.string.pls_enter_your_phone_number)
            v.id == R.id.tv_get_code -> viewModel.sendSMSCode(number)
            code.isEmpty() -> showToastResId(R.string.str_please_input_verification_code)
            else -> loginVM.loginWithPhone(number, code, source, fromType)
        }
    }
}
