/*
 * When invoked, fires rechargeVM's dismiss-dialog event, then shows the activity's
 * recharge-timeout dialog.
 */
package com.quamedex.moduleuser.ui.activity

internal class LoopRechargeStatusTimeout(private val activity: VipActivity) :
    () -> Unit {
    override fun invoke() {
        //处理轮训支付结果超时
        activity.rechargeVM.defUI.dismissDialogEvent.call()
        activity.showRechargeTimeoutDialog()
    }
}
