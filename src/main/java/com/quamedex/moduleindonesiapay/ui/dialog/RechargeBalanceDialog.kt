package com.quamedex.moduleindonesiapay.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.bundleArgument
import com.quamedex.libbase.extension.intArgument
import com.quamedex.libbase.extension.stringArgument
import com.quamedex.libbase.extension.throttleClick
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.moduleindonesiapay.R
import com.quamedex.moduleindonesiapay.databinding.DialogRechargeBalanceBinding
import com.quamedex.modulegooglepay.ui.vm.RechargeMethodVM

/**
 * The balance is short for an order: shows the amount to recharge (and, when given, the minimum
 * recharge, the order amount and the balance). "Recharge now" asks the server's pay method and
 * opens the recharge page it names (9006 Google Play, otherwise the phone card), passing
 * rechargeFrom and the page to go back to (param_postCardPath / param_postCardBundle).
 */
class RechargeBalanceDialog : QuameDexAppDialogFragment<DialogRechargeBalanceBinding>() {

    private val postCardPath by stringArgument(PARAM_POST_CARD_PATH)
    private val postCardBundle: Bundle by bundleArgument(PARAM_POST_CARD_BUNDLE)
    private val rechargeFrom by intArgument(PARAM_RECHARGE_FROM)

    private val viewModel: RechargeMethodVM by lazy {
        ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory())
            .get(RechargeMethodVM::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRechargeBalanceBinding {
        return DialogRechargeBalanceBinding.inflate(inflater, container, false)
    }

    override fun setupWindow() {
        gravity(Gravity.CENTER)
        themeAnim(R.style.QuameDex_Dialog_Center_Anim)
        setMargin(32)
    }

    override fun initView() {
        val args = requireArguments()
        binding.tvAmount.text = getString(R.string.pay_recharge_amount, money(args.getDouble(PARAM_RECHARGE_AMOUNT)))
        showAmount(binding.tvMinAmount, R.string.pay_recharge_min_amount, PARAM_MIN_AMOUNT)
        showAmount(binding.tvOrderAmount, R.string.pay_recharge_order_amount, PARAM_ORDER_AMOUNT)
        showAmount(binding.tvBalanceAmount, R.string.pay_recharge_balance_amount, PARAM_BALANCE_AMOUNT)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvRecharge.throttleClick { viewModel.openRechargeMethod() }
        viewModel.methods.observe(viewLifecycleOwner) {
            val path = if (it == 9006) "/billing/pay_recharge_path" else "/pay/pay_recharge_path"
            ARouter.getInstance().build(path)
                .withInt(PARAM_RECHARGE_FROM, rechargeFrom)
                .withString(PARAM_POST_CARD_PATH, postCardPath)
                .withBundle(PARAM_POST_CARD_BUNDLE, postCardBundle)
                .navigation()
            dismiss()
        }
    }

    /** A row shows only when its amount was given. */
    private fun showAmount(view: TextView, format: Int, key: String) {
        val args = requireArguments()
        if (!args.containsKey(key)) return
        view.text = getString(format, money(args.getDouble(key)))
        view.visibility = View.VISIBLE
    }

    private fun money(amount: Double): String = NumberFormatUtils.formatMoney(amount, isBold = false).create().toString()

    companion object {
        private const val PARAM_RECHARGE_AMOUNT = "recharge_amount"
        private const val PARAM_MIN_AMOUNT = "min_amount"
        private const val PARAM_ORDER_AMOUNT = "order_amount"
        private const val PARAM_BALANCE_AMOUNT = "balance_amount"
        private const val PARAM_POST_CARD_PATH = "param_postCardPath"
        private const val PARAM_POST_CARD_BUNDLE = "param_postCardBundle"
        private const val PARAM_RECHARGE_FROM = "rechargeFrom"

        /** [minAmount], [orderAmount] and [balanceAmount] are shown only when not null. */
        @JvmStatic
        fun newInstance(
            rechargeAmount: Double, minAmount: Double?, orderAmount: Double?, balanceAmount: Double?,
            postCardPath: String, postCardBundle: Bundle, rechargeFrom: Int
        ) = RechargeBalanceDialog().apply {
            arguments = Bundle().apply {
                putDouble(PARAM_RECHARGE_AMOUNT, rechargeAmount)
                minAmount?.let { putDouble(PARAM_MIN_AMOUNT, it) }
                orderAmount?.let { putDouble(PARAM_ORDER_AMOUNT, it) }
                balanceAmount?.let { putDouble(PARAM_BALANCE_AMOUNT, it) }
                putString(PARAM_POST_CARD_PATH, postCardPath)
                putBundle(PARAM_POST_CARD_BUNDLE, postCardBundle)
                putInt(PARAM_RECHARGE_FROM, rechargeFrom)
            }
        }
    }
}
