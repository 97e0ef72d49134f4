/*
 * On each tick, polls the purchase result of one order through rechargeVM.
 */
package com.quamedex.moduleuser.ui.activity

internal class LoopRechargeStatusPoll(private val activity: VipActivity,private val orderId:String) :
    (Long) -> Unit {
    override fun invoke(tick: Long) {
        activity.rechargeVM.pollPurchaseResult(orderId)
    }

}
