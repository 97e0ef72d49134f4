/*
 * Function object that, when invoked, opens the /cloud/CloudGame route through ARouter and passes
 * the captured order's orderId as the "orderId" string extra.
 */
package com.quamedex.moduleorder.ui.detail

import com.quamedex.entity.OrderDetailBean
import com.alibaba.android.arouter.launcher.ARouter

internal class OrderSuccessCloudGameNavigation(
    private val orderDetail: OrderDetailBean
) : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/cloud/CloudGame").withString(
            "orderId",
            orderDetail.orderId
        ).navigation()
    }
}
