package com.quamedex.moduleorder.ui

import kotlinx.coroutines.CoroutineScope

/** The order-submit body of [SubmitOrderVMSubmitOrder2]: the rent order for [hid], from source [flowNodeId]. */
internal class SubmitOrderVMSubmitOrderSafe(
    private val hid: String,
    private val rentTime: String,
    private val flowNodeId: Int,
    private val vm: SubmitOrderVM,
    private val orderAmount: Double,
    private val gameId: String,
    private val obbFileVersionCode: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.submitOrderCoroutine(hid, rentTime, 0, null, flowNodeId.toString(), "", false, "", gameId, false, orderAmount,
            obbFileVersionCode)
    }
}
