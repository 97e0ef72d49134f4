/*
 * Shows a withdraw screen built from routed values: the total balance, a wallet threshold text and
 * a list of selectable amounts. Tapping a fully opaque list item makes it the single selected one
 * and stores its value in choiceItemMoney. The withdraw button checks that an amount and a channel
 * checkbox are chosen, then asks the view model to withdraw that amount. When the view model's
 * result emits true, a "withdraw_success" event is posted and the screen finishes. initView reads
 * the autowired fields, so they must already hold the routed values when it runs.
 */
package com.quamedex.modulemoney.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.entity.money.format
import com.quamedex.entity.money.formatNoAddRp
import com.quamedex.libbase.extension.clickWithDebounce
import com.quamedex.libbase.extension.getColorCompat
import com.quamedex.libbase.extension.getStringWithArgs
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.quamedex.libcommon.widget.titilebar.TitleBarClickListener
import com.quamedex.modulemoney.R
import com.quamedex.modulemoney.adapter.WithdrawItemAdapter
import com.quamedex.modulemoney.bean.WithdrawItemModel
import com.quamedex.modulemoney.databinding.ActivityLookVideoWithDrawBinding
import com.quamedex.modulemoney.vm.MakeMoneyViewModel
import s7.MoneyFormatter

@Route(path = "/money/withdraw")
class LookVideoWithDrawActivity :
    BaseAppCompatActivity<MakeMoneyViewModel, ActivityLookVideoWithDrawBinding>() {
    @JvmField
    @Autowired
    var totalMoney: Float = 0f

    @JvmField
    @Autowired
    var withdrawAmountList: FloatArray? = null

    @JvmField
    @Autowired
    var withdrawAmountMax: Float = 0f

    /**
     * Value of the selected item; starting at 0f counts as no selection in the withdraw check.
     */
    var choiceItemMoney :Float? = 0f

    override fun setStatusBarStyle(isHideStatusBar: Boolean, isLightMode: Boolean, statusBarColor: Int) {
        // The passed arguments are ignored, so the status bar is always hidden, light mode, with
        // the white color.
        super.setStatusBarStyle(true,true, getColorCompat(this, R.color.color_df_white))
    }



    override fun initEvent() {
        // The !! throws if null is emitted; a false result leaves the screen open with no message.
        viewModel.getWithdrawResult().observe(this) { result ->
            if(result!!){
                // 通知提现成功
                ActivityManagerHolder.postEvent("withdraw_success",true)
                finish()
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.titleBar.setOnTitleBarClickListener(object :TitleBarClickListener{
            override fun onClick(v:View) {
                onBackPressed()
            }
        })
        binding.tvTotalMoney.text = getString(R.string.make_money_dialog_gold_content_gold_unit)+"  "+MoneyFormatter.formatAmount(totalMoney)
        binding.tvReachWallet.text =
            String.format(getString(R.string.make_money_withdraw_reach_wallet),withdrawAmountMax.toBigDecimal().formatNoAddRp())
        // A null withdrawAmountList gives an empty list; for example [1.0, 5.0] becomes two
        // unselected items.
        val list = (withdrawAmountList?.toList() ?: arrayListOf()).toFloatArray().map {
            WithdrawItemModel(false ,it)
        }.toMutableList()
        val withdrawItemAdapter = WithdrawItemAdapter(totalMoney,list)
        binding.rvWithdrawAmount.adapter = withdrawItemAdapter
        withdrawItemAdapter.setOnItemClickListener { _, view, position ->
            // 只有完全不透明的条目可以选择
            if(view.alpha != 1f){
                return@setOnItemClickListener
            }
            // All flags are cleared first so only the tapped item stays selected;
            // notifyDataSetChanged then redraws every row.
            withdrawItemAdapter.data.forEach {
                it.isSelect = false
            }
            withdrawItemAdapter.getItem(position).isSelect = true
            choiceItemMoney = withdrawItemAdapter.getItem(position).itemValue

            withdrawItemAdapter.notifyDataSetChanged()
        }

        binding.llWallet.clickWithDebounce {
            // This only shows a hint with the threshold when the total is below withdrawAmountMax;
            // it does not change either checkbox.
            if(totalMoney < withdrawAmountMax){
                showNonEmptyToast(getStringWithArgs(this@LookVideoWithDrawActivity ,R.string.make_money_withdraw_wallt_hint,  withdrawAmountMax.toBigDecimal().format(getString(R.string.make_money_dialog_gold_content_gold_unit)).toString()))
            }
        }

        binding.llBalance.clickWithDebounce {
            // Checking balance unchecks wallet, so the two channel boxes are not both set from
            // this handler.
            binding.cbWallet.isChecked = false
            binding.cbBalance.isChecked = true
        }

        binding.tvWithdraw.clickWithDebounce {
            // A local copy lets the null and zero checks smart cast the mutable property to Float.
            var choiceItemMoney_ = choiceItemMoney
            // For example, with nothing tapped the value is 0f and a toast appears; with 5f and
            // cbBalance checked, withdrawToUserBalance(5f) is called. Either checked box leads to
            // that same call.
            if(choiceItemMoney_ == null || choiceItemMoney_ == 0f){
                showToastResId(R.string.make_money_choice_withdraw_amount)
                return@clickWithDebounce
            }else if(!binding.cbWallet.isChecked && !binding.cbBalance.isChecked){
                showNonEmptyToast("请选择提现到那个渠道")
                return@clickWithDebounce
            }else{
                viewModel.withdrawToUserBalance(choiceItemMoney_)
            }
        }
    }

    override fun getViewBinding():ActivityLookVideoWithDrawBinding = ActivityLookVideoWithDrawBinding.inflate(layoutInflater)
}
