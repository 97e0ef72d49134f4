/*
 * Declares the ARouter provider through which other modules open the balance, quick and combined
 * recharge dialogs, each given a FragmentManager, amounts, a postCardPath and a postCardBundle.
 */
package com.quamedex.modulecommonex.pay

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Only showQuickRechargeDialog gives rechargeFrom a default, 0; showPortfolioRechargeDialog takes
 * no rechargeFrom but adds a balance and portfolioPriceStatus.
 */
interface PayRouterService: IProvider {

    /**
     * 显示余额充值弹窗
     */
    fun showSimpleRechargeDialog(
        fm: FragmentManager,
        recharge_amount: Double,
        postCardPath: String,
        postCardBundle: Bundle,
        rechargeFrom: Int
    )

    /**
     * 显示快捷充值弹窗
     */
    fun showQuickRechargeDialog(
        fm: FragmentManager,
        recharge_amount: Double,
        min_amount: Double,
        order_amount: Double,
        postCardPath: String,
        postCardBundle: Bundle,
        rechargeFrom: Int = 0
    )

    /**
     * 显示组合充值弹窗
     */
    fun showPortfolioRechargeDialog(
        fm: FragmentManager,
        recharge_amount: Double,
        min_amount: Double,
        order_amount: Double,
        balance_amount: Double,
        portfolioPriceStatus: Int,
        postCardPath: String,
        postCardBundle: Bundle
    )

}
