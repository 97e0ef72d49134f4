package com.quamedex.moduleorder.ui.detail

import com.quamedex.entity.OrderDetailBean
import h0.a_2

internal class OrderSuccessCloudGameNavigation(
    private val orderDetail: OrderDetailBean
) : () -> Unit {
    /**
     * orderId is read at each invocation, so the route always gets the held bean's current value.
     */
    override fun invoke() {
        a_2.d().b("/cloud/CloudGame").withString(
            "orderId",
            orderDetail.orderId
        ).navigation()
    }
}
