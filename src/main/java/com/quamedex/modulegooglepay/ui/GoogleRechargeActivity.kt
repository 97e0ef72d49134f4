/*
 * Recharge screen, routed at "/billing/pay_recharge_path", that shows the balance and the
 * purchasable amounts supplied by GoogleRechargeVM. Tapping an amount asks the view model to
 * recharge. When the view model publishes billing params, the activity launches the billing flow
 * with itself as host. When billingConnected emits, the result is written into the caller's
 * bundle, posted on the event bus, and the screen closes. The view model's lifecycle observer is
 * attached in initView and removed in onDestroy.
 */
package com.quamedex.modulegooglepay.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quamedex.entity.GooglePayEntity
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.extension.bundleArgument
import com.quamedex.libbase.extension.intArgument
import com.quamedex.libbase.extension.stringArgument
import com.quamedex.libbase.extension.statusBarHeight
import com.quamedex.libbase.extension.throttleClick
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.libcommon.widget.titilebar.TitleBarClickListener
import com.quamedex.modulegooglepay.databinding.ActivityGoogleRechargeBinding
import com.quamedex.modulegooglepay.ui.adapter.RechargeAmountAdapter
import com.quamedex.modulegooglepay.ui.vm.GoogleRechargeVM
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/billing/pay_recharge_path", extras = 2)
class GoogleRechargeActivity :
    BaseAppCompatActivity<GoogleRechargeVM, ActivityGoogleRechargeBinding>(), OnItemClickListener {
    private val postCardPath by stringArgument(key = "param_postCardPath")
    /**
     * The bundle comes from the caller and is modified and posted back when billingConnected
     * emits.
     */
    private val postCardBundle: Bundle by bundleArgument(key = "param_postCardBundle")
    /**
     * Passed unchanged with every recharge request.
     */
    private val rechargeFrom: Int by intArgument(key = "rechargeFrom")

    /**
     * Lazy, so the adapter and its click listener are created on first use, after the activity
     * exists.
     */
    private val rechargeAdapter: RechargeAmountAdapter by lazy {
        RechargeAmountAdapter().apply { setOnItemClickListener(this@GoogleRechargeActivity) }
    }

    override fun setStatusBarStyle(isHideStatusBar: Boolean, isMLightMode: Boolean, color: Int) {
        // Ignores the requested flags and always hides the status bar in light mode, keeping only
        // the color. initView then pushes the title bar down by statusBarHeight to make room.
        super.setStatusBarStyle(true, true, color)
    }

    override fun initEvent() {
        mBinding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        mBinding.tvRefresh.throttleClick {
            // Asks the view model to reload purchases.
            viewModel.refreshPurchases()
        }
        viewModel.balance.observe(this) {
            // Replaces the cached balance shown in initView whenever the view model reports a new
            // one, using the same 18 text size.
            mBinding.tvBalance.text =
                NumberFormatUtils.formatMoney(it!!, textSize = 18).create()
        }
        viewModel.products.observe(this) {
            rechargeAdapter.setList(it)
        }

        // Each params emission starts the billing flow from this activity, which acts as the host
        // the flow needs.
        viewModel.billingParams.observe(this@GoogleRechargeActivity) {
            viewModel.launchBillingFlow(this@GoogleRechargeActivity, it!!)
        }

        viewModel.billingConnected.observe(this) { isOpen ->
            postCardBundle.putBoolean("GOOGLE_RECHARGE_SUCCESS", isOpen!!)
            LiveEventBus.get<Bundle>("pay_recharge_success_and_order_automatically").post(postCardBundle)
            finish()
        }
    }

    override fun initView() {
        mBinding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = statusBarHeight()
        }
        // Registering here makes the view model's observer follow this activity's lifecycle.
        lifecycle.addObserver(viewModel.lifecycleObserver())
        // Shows the cached balance right away, before the view model's balance emits.
        mBinding.tvBalance.text =
            NumberFormatUtils.formatMoney(
                userCache.double("user_money"), textSize = 18
            ).create()
        mBinding.rvRechargeAmount.adapter = rechargeAdapter
    }

    override fun getViewBinding(): ActivityGoogleRechargeBinding {
        return ActivityGoogleRechargeBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer is fetched again from lifecycleObserver(), so this removes the earlier
        // registration only if the same instance is returned.
        lifecycle.removeObserver(viewModel.lifecycleObserver())
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The clicked position indexes the adapter's current list. A null title is sent as an
        // empty string.
        val item = rechargeAdapter.data[position] as GooglePayEntity
        viewModel.recharge(item.sku, item.title.orEmpty(), rechargeFrom)
    }
}
