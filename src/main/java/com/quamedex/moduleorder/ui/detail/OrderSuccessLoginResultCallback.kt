/*
 * Callback that takes a string result and hands it, together with the captured order's orderId, to
 * the activity's viewModel.submitResult.
 */
package com.quamedex.moduleorder.ui.detail

import com.quamedex.entity.OrderDetailBean

internal class OrderSuccessLoginResultCallback(
    private val activity: OrderSuccessActivity,
    private val orderDetail: OrderDetailBean
) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.viewModel.submitResult(orderDetail.orderId, it)
    }
}
