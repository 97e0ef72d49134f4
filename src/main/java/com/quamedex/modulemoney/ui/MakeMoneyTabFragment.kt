package com.quamedex.modulemoney.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.entity.money.MakeMoneyHomeConfigVo
import com.quamedex.libbase.base.QuameDexAppFragment
import com.quamedex.libbase.cache.userCache
import com.quamedex.modulemoney.R
import com.quamedex.modulemoney.bean.MyAmountVo
import com.quamedex.modulemoney.databinding.MoneyFragmentMakeMoneyTabBinding
import com.quamedex.modulemoney.vm.MakeMoneyViewModel
import ads.AdsRouterProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import s7.MoneyFormatter

/**
 * The make-money home tab: coins and wallet cash, a watched video earns coins, coins exchange to
 * cash, and the wallet withdraws to the balance (/money/withdraw).
 */
@Route(path = "/money/money_tab")
class MakeMoneyTabFragment : QuameDexAppFragment<MakeMoneyViewModel, MoneyFragmentMakeMoneyTabBinding>() {
    private var config: MakeMoneyHomeConfigVo? = null
    private var amount: MyAmountVo? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MoneyFragmentMakeMoneyTabBinding.inflate(inflater, container, false)

    private fun isLogin() = userCache.string("user_token").isNotEmpty()

    override fun initView() {
        binding.tvLookVideo.setOnClickListener { config?.let { viewModel.checkLookVideoNum(it, false) } }
        binding.tvExchange.setOnClickListener {
            amount?.let { viewModel.coinExchangeCash(it.userGoldCoin, it.userWalletValue.toPlainString()) }
        }
        binding.tvWithdraw.setOnClickListener {
            val a = amount ?: return@setOnClickListener
            ARouter.getInstance().build("/money/withdraw")
                .withFloat("totalMoney", a.userWalletValue.toFloat())
                .withFloatArray("withdrawAmountList", a.withdrawAmountList?.toFloatArray())
                .withFloat("withdrawAmountMax", a.withdrawAmountMax)
                .navigation(requireActivity())
        }
    }

    override fun initEvent() {
        viewModel.getHomeConfig().observe(this) { c ->
            config = c as? MakeMoneyHomeConfigVo
            binding.tvLookVideo.text = getString(R.string.make_money_tab_watch) + " (${config?.lookNum ?: 0}/${config?.maxNum ?: 0})"
        }
        viewModel.getMyAmount().observe(this) { a ->
            amount = a as? MyAmountVo
            binding.tvGoldCoin.text = getString(R.string.make_money_tab_coins, amount?.userGoldCoin ?: 0)
            binding.tvWallet.text = getString(R.string.make_money_tab_wallet, MoneyFormatter.formatAmount(amount?.userWalletValue?.toFloat() ?: 0f))
        }
        // A counted video opens the reward video; only a watched one earns the coins.
        viewModel.getLookVideoCheck().observe(this) { (_, c, _) ->
            AdsRouterProvider.get()?.showVideoAd(childFragmentManager, 1) { watched ->
                if (watched) viewModel.lookVideoGetGold(c.changeValue, c)
            }
        }
        viewModel.getLookVideoConfig().observe(this) { refresh() }
        viewModel.getExchangeResult().observe(this) { refresh() }
        LiveEventBus.get<Boolean>("withdraw_success").observe(this) { refresh() }
    }

    override fun onVisible() = refresh()

    private fun refresh() {
        viewModel.getMakeMoneyConfigVoData(isLogin())
        if (isLogin()) viewModel.getMyAmountIn()
    }
}
