/*
 * Lets the user type a new nickname and submit it from the title bar's right button. The view
 * model performs the edit. When nickNameResult emits, the screen shows a success toast, posts true
 * on the "user_modify_nickname" LiveEventBus channel so other screens can react, and closes.
 */
package com.quamedex.moduleuser.ui.activity

import android.text.TextUtils
import android.view.View
import com.quamedex.libbase.extension.getResColor
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.utils.TextLengthWatcher
import com.quamedex.libcommon.widget.titilebar.TitleBarListener
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.UserActivityEditnicknameBinding
import com.quamedex.moduleuser.ui.vm.EditNickNameVM
import com.jeremyliao.liveeventbus.LiveEventBus

class EditNickNameActivity :
    BaseAppCompatActivity<EditNickNameVM, UserActivityEditnicknameBinding>() {


    override fun setStatusBarStyle(isHideStatusBar: Boolean,
        is_M_LightMode: Boolean,
        statusBarColor: Int) {
        super.setStatusBarStyle(false, true, getResColor(this,
            R.color.color_df_gray_level5))
    }
    /**
     * The right title-bar button acts as save, while the left one leaves without saving anything.
     */
    override fun initEvent() {
        binding.titleBar.setOnTitleBarListener(object : TitleBarListener {

            override fun onLeftClick(v: View) {
                onBackPressed()
            }

            override fun onRightClick(v: View) {
                // Trimming first means input made only of spaces counts as empty and is rejected
                // with a toast instead of being sent.
                val content = binding.etNickname.text.toString().trim()

                if (TextUtils.isEmpty(content)) {
                    showToastResId(R.string.str_please_input_nickname)
                } else {
                    viewModel.editNickname(content)
                }
            }

            override fun onTitleClick(v: View) {

            }
        })

        // Any emission is treated as success. The value itself is ignored, and the broadcast
        // always carries true.
        viewModel.nickNameResult.observe(this) {
            showToastResId(R.string.str_nickname_edit_success)
            LiveEventBus.get<Boolean>("user_modify_nickname").post(true)

            finish()
        }
    }

    override fun initView() {
        val textLengthWatcher = TextLengthWatcher(binding.etNickname, null, 31);
        binding.etNickname.addTextChangedListener(textLengthWatcher)
    }

    override fun getViewBinding(): UserActivityEditnicknameBinding {
        return UserActivityEditnicknameBinding.inflate(layoutInflater)
    }

}
