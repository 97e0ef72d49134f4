package com.quamedex.moduleindonesiapay.arouter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.modulecommonex.pay.PayRouterService
import com.quamedex.moduleindonesiapay.ui.dialog.RechargeBalanceDialog

/**
 * The recharge dialogs callers open when the balance is short (pay.PayRouterProvider finds this
 * provider by its interface). Each dialog's button opens the recharge page and passes on the page
 * to go back to after a paid recharge.
 */
@Route(path = "/pay/provider_service")
class PayRouterServiceImpl : PayRouterService {
    override fun init(context: Context?) {}

    override fun showSimpleRechargeDialog(
        fm: FragmentManager,
        recharge_amount: Double,
        postCardPath: String,
        postCardBundle: Bundle,
        rechargeFrom: Int
    ) {
        RechargeBalanceDialog.newInstance(recharge_amount, null, null, null, postCardPath, postCardBundle, rechargeFrom)
            .showDialog(fm)
    }

    override fun showQuickRechargeDialog(
        fm: FragmentManager,
        recharge_amount: Double,
        min_amount: Double,
        order_amount: Double,
        postCardPath: String,
        postCardBundle: Bundle,
        rechargeFrom: Int
    ) {
        RechargeBalanceDialog.newInstance(recharge_amount, min_amount, order_amount, null, postCardPath, postCardBundle, rechargeFrom)
            .showDialog(fm)
    }

    /** The combined (portfolio) price status goes back with the page's bundle. */
    override fun showPortfolioRechargeDialog(
        fm: FragmentManager,
        recharge_amount: Double,
        min_amount: Double,
        order_amount: Double,
        balance_amount: Double,
        portfolioPriceStatus: Int,
        postCardPath: String,
        postCardBundle: Bundle
    ) {
        postCardBundle.putInt("portfolioPriceStatus", portfolioPriceStatus)
        RechargeBalanceDialog.newInstance(recharge_amount, min_amount, order_amount, balance_amount, postCardPath, postCardBundle, 0)
            .showDialog(fm)
    }
}
