/*
 * Shows the user's bank or wallet account on a card, drawn twice. initView fills the card from the
 * route arguments so content appears at once. initEvent then requests the authentication detail
 * for the cached user_id through UserShareVM. Each result arrives on authDetailLiveData, is cached
 * as JSON and is redrawn by showBankInfo, which overwrites the argument-based view. The same
 * request is repeated when the "modify_billing_success" event fires and on every activity result,
 * so the card follows later edits.
 */
package com.quamedex.moduleuser.ui.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.extension.argumentInt
import com.quamedex.libbase.extension.argumentString
import com.quamedex.libbase.extension.statusBarHeight
import com.quamedex.libbase.utils.GsonUtils
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.quamedex.libcommon.utils.DeviceModeUtils
import com.quamedex.libcommon.widget.titilebar.TitleBarClickListener
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.UserActivityBankAccountDetailBinding
import com.quamedex.moduleuser.ui.vm.UserShareVM
import com.quamedex.moduleuser.vo.AuthenticationBean

@Route(path = "/user/bank_account_detail_path")
class UserBankAccountDetailActivity :
    BaseAppCompatActivity<UserShareVM, UserActivityBankAccountDetailBinding>() {

    /**
     * Latest bean from authDetailLiveData. It is replaced on every emission and mirrored into
     * userCache, and no other method here reads it.
     */
    private var authBean: AuthenticationBean? = null

    /**
     * Route arguments used only by initView for the first render. The later network result does
     * not update them.
     */
    private val bankNameArg by argumentString("bankName")

    private val userBankNumberArg by argumentString("userBankNumber")

    private val bankStatusArg by argumentInt("bankStatus")

    private val danaIdArg by argumentString("danaId")

    override fun setStatusBarStyle(isHideStatusBar: Boolean, isLightMode: Boolean, color: Int) {
        // Ignores the requested isHideStatusBar and isLightMode and always passes true for both,
        // keeping only the colour. initView then moves the title bar down by statusBarHeight so it
        // sits below the bar.
        super.setStatusBarStyle(true, true, color)
    }

    override fun initEvent() {
        binding().titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })

        // 请求银行数据
        viewModel.loadAuthenticateDetail(userCache.string("user_id"))
        // 收到认证信息后，缓存并更新界面
        viewModel.authDetailLiveData.observe(this) {
            this.authBean = it
            // Stores the serialized bean under "auth_bean", overwriting the value from any earlier
            // load.
            val json = GsonUtils.toJson(this.authBean)
            userCache.put("auth_bean", json)
            // Redraws the card from fresh data and replaces what initView drew from the arguments.
            showBankInfo(authenticationBean = it)
        }

        // Only the event name matters here. The Boolean payload is ignored, and the observation is
        // tied to this activity's lifecycle.
        ActivityManagerHolder.observeEvent(
            "modify_billing_success",
            Boolean::class.java,
            this
        ) {
            // 请求银行数据
            viewModel.loadAuthenticateDetail(userCache.string("user_id"))
        }
    }

    private fun getBankName() = bankNameArg
    private fun getDanaId() = danaIdArg
    private fun getUserBankNumber() = userBankNumberArg
    private fun getBankStatus() = bankStatusArg

    override fun initView() {
        // 处理屏幕刘海尺寸
        binding().titleBar.let {
            // The cast requires the title bar's parent to be a LinearLayout, since the layout
            // params must be LinearLayout.LayoutParams.
            it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = statusBarHeight()
            }
        }

        // 展示银行数据
        if (getBankStatus() == 1) {
            // Status 1 shows the query text, a fixed mask and the query tip, and leaves
            // layoutCardInfo as the layout defines it.
            binding().tvCardName.text = getText(R.string.str_bank_card_query)
            binding().tvCardNumber.text = "**********"
            binding().layoutQueryTip.visibility = View.VISIBLE
        } else if (getBankStatus() == 2 && getDanaId().isNotEmpty()) {
            // Wallet-ID branches apply only when bankStatus is 2 and danaId is non-empty, and they
            // are tried in this order. Any other status draws nothing here.
            if (DeviceModeUtils.isDanaNamedMode()) {
                binding().layoutCard.setBackgroundResource(R.drawable.dana_id_back_ground)
                binding().tvCardName.text = "Sample Account Holder"
                // Masks the ID as its first three characters, "****" and its last four. For
                // example, "081234567890" (length 12) gives "081" + "****" + "7890" =
                // "081****7890".
                getDanaId().let { danaId ->
                    danaId.length.let { length ->
                        if (danaId.isNotEmpty())
                            binding().tvCardNumber.text =
                                "${
                                    danaId.substring(
                                        0,
                                        3
                                    )
                                }****${danaId.substring(
                                    (length - 4),
                                    length
                                )}"
                    }
                }
            } else if (DeviceModeUtils.isDanaReceiverMode()) {
                binding().layoutCard.setBackgroundResource(R.drawable.dana_id_back_ground)
                binding().tvCardName.text = getString(R.string.str_bank_account_info_receiver_name)
                // Same mask as the named mode; only the card name comes from a string resource.
                getDanaId().let { danaId ->
                    danaId.length.let { length ->
                        if (danaId.isNotEmpty())
                            binding().tvCardNumber.text =
                                "${
                                    danaId.substring(
                                        0,
                                        3
                                    )
                                }****${danaId.substring(
                                    (length - 4),
                                    length
                                )}"
                    }
                }
            } else if (DeviceModeUtils.isGcashMode(applicationContext)) {//GCASH ID回显
                // Unlike the two checks above, this mode check needs a Context.
                binding().layoutCard.setBackgroundResource(R.drawable.gcasg_id_back_ground)
                binding().tvCardName.text = "Sample Account Holder"
                getDanaId().let { danaId ->
                    danaId.length.let { length ->
                        if (danaId.isNotEmpty())
                            binding().tvCardNumber.text =
                                "${
                                    danaId.substring(
                                        0,
                                        3
                                    )
                                }****${danaId.substring(
                                    (length - 4),
                                    length
                                )}"
                    }
                }
            } else {
                binding().tvCardName.text = getBankName()
                // Bank-number fallback when no wallet mode applies.
                getUserBankNumber().let {
                    it.length.let { length ->
                        if (it.isNotEmpty())
                            // Shows only the last four digits, split as one digit and then three.
                            // For example, "1234567890123456" (length 16) gives substring(12,13) =
                            // "3" and substring(13,16) = "456", so the card reads "****   ****
                            // ****   ***3 456".
                            binding().tvCardNumber.text =
                                "****   ****   ****   ***${
                                    it.substring(
                                        (length - 4),
                                        (length - 3)
                                    )
                                } ${
                                    it.substring(
                                        (length - 3),
                                        length
                                    )
                                }"
                    }
                }
            }
            // The card info is made visible for every status-2 branch, including when the number
            // text stays unset.
            binding().layoutCardInfo.visibility = View.VISIBLE
        }
    }

    /**
     * 展示银行数据
     */
    private fun showBankInfo(authenticationBean: AuthenticationBean) {
        // Unlike initView, this shows the tip only when isQueryTipEnabled allows it. It also hides
        // layoutCardInfo, so a change from status 2 back to 1 clears the card.
        if (authenticationBean.bankStatus == 1) {
            binding().tvCardName.text = getText(R.string.str_bank_card_query)
            if (DeviceModeUtils.isDanaNamedMode() || DeviceModeUtils.isDanaReceiverMode()){
                // Wallet modes get a fixed mask, and bank mode gets the same prefix used before
                // the visible digits.
                binding().tvCardNumber.text = "**********"
            }else{
                binding().tvCardNumber.text = "****   ****   ****   ***"
            }
            if (DeviceModeUtils.isQueryTipEnabled()) {
                binding().layoutQueryTip.visibility = View.VISIBLE
            }
            binding().layoutCardInfo.visibility = View.GONE
        } else if (authenticationBean.bankStatus == 2) {
            // All three wallet modes share one branch. The holder name comes from
            // bean.bankUserName instead of the fixed text used in initView.
            if (DeviceModeUtils.isDanaNamedMode() || DeviceModeUtils.isDanaReceiverMode() || DeviceModeUtils.isGcashMode(this)) {
                binding().tvCardName.text = authenticationBean.bankUserName
                authenticationBean.danaId.length.let {
                    if (authenticationBean.danaId.isNotEmpty())
                        // Same 3 + "****" + 4 mask as in initView, applied to the bean's danaId.
                        binding().tvCardNumber.text =
                            "${
                                authenticationBean.danaId.substring(
                                    0,
                                    3
                                )
                            }****${
                                authenticationBean.danaId.substring(
                                    it - 4,
                                    it
                                )
                            }"
                }
            } else {
                // Bank mode shows bankAbbreviation, not the bankName argument.
                binding().tvCardName.text = authenticationBean.bankAbbreviation
                authenticationBean.userBankNumber.length.let {
                    if (authenticationBean.userBankNumber.isNotEmpty())
                        // Same one-plus-three split of the last four digits as in initView.
                        binding().tvCardNumber.text =
                            "****   ****   ****   ***${
                                authenticationBean.userBankNumber.substring(
                                    it - 4,
                                    it - 3
                                )
                            } ${
                                authenticationBean.userBankNumber.substring(
                                    it - 3,
                                    it
                                )
                            }"
                }
            }
            // Status 2 shows the card and hides the tip. Any status other than 1 or 2 leaves every
            // view unchanged.
            binding().layoutCardInfo.visibility = View.VISIBLE
            binding().layoutQueryTip.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reloads the detail on any result, whatever the request or result code.
        super.onActivityResult(requestCode, resultCode, data)
        // 请求银行数据
        viewModel.loadAuthenticateDetail(userCache.string("user_id"))
    }

    override fun getViewBinding(): UserActivityBankAccountDetailBinding {
        return UserActivityBankAccountDetailBinding.inflate(layoutInflater)
    }

}
