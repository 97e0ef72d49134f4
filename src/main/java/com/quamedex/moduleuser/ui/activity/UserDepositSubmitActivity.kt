/*
 * Confirmation screen shown after a deposit is submitted. It displays a notice with its "3-5" span
 * coloured. Back, whether from the title bar or the system, finishes this screen and then routes
 * to the deposit detail when an id argument was given, or to the home page's TEL tab when it is
 * empty.
 */
package com.quamedex.moduleuser.ui.activity

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.extension.argumentString
import com.quamedex.libbase.extension.statusBarHeight
import com.quamedex.libbase.utils.SpannableStringUtils
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.widget.titilebar.TitleBarClickListener
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.UserActivityDepositSubmitBinding
import home.HomeTabPage
import router.AppRouter

@Route(path = "/user/deposit_submit_path")
class UserDepositSubmitActivity :
    BaseAppCompatActivity<QuameDexBaseViewModel, UserActivityDepositSubmitBinding>() {

    /**
     * The deposit id. An empty value selects the home route in onBackPressed.
     */
    private val idArg by argumentString("id")

    override fun setStatusBarStyle(isHideStatusBar: Boolean, isLightMode: Boolean, color: Int) {
        // Same forced status-bar style as the other screens; only the colour is passed through.
        super.setStatusBarStyle(true, true, color)
    }

    override fun initEvent() {
        binding().titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                // Sends the title-bar back through onBackPressed, so both back paths perform the
                // same navigation.
                onBackPressed()
            }
        })

        // Colours each match of "3-5" inside the notice string with color_ff8468.
        binding().tvNotice.text = SpannableStringUtils.spannableStringColor(
            getString(R.string.str_deposit_submitted_notice),
            "3-5",
            ContextCompat.getColor(this, R.color.color_ff8468)
        )
    }

    private fun getId() = idArg

    override fun initView() {
        // 处理屏幕刘海尺寸
        binding().titleBar.let {
            // Requires the title bar's parent to be a LinearLayout for this cast.
            it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = statusBarHeight()
            }
        }
    }

    override fun onBackPressed() {
        // Finishes this screen first, so the routed screen replaces it instead of stacking above
        // it.
        super.onBackPressed()

        if (getId().isNotEmpty())
            // Passes this activity as the navigation context. The home route passes none and
            // selects the tab by its key.
            AppRouter.getInstance().build("/user/deposit_detail_path")
                .withString("id", getId())
                .navigation(this)
        else
            AppRouter.getInstance().build("/home/app_homepage")
                .withString("tab", HomeTabPage.HOME_TAB_TEL.tabKey())
                .navigation()

    }

    override fun getViewBinding(): UserActivityDepositSubmitBinding {
        return UserActivityDepositSubmitBinding.inflate(layoutInflater)
    }

}
