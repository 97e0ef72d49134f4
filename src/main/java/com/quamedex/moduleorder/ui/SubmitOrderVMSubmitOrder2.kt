/*
 * Builds the coroutine setup used to submit an order, as a function object over
 * RetrofitCoroutineDSL that attaches loading UI, a guarded body and a failure handler built from
 * the stored order fields.
 */
package com.quamedex.moduleorder.ui

import com.quamedex.libbase.coroutine.RetrofitCoroutineDSL

/**
 * des:创建订单
 */
internal class SubmitOrderVMSubmitOrder2(
    private val vm: SubmitOrderVM,
    private val hid: String,
    private val rentTime: String,
    private val flowNodeId: Int,
    private val orderAmount: Double,
    private val gameId: String,
    private val obbFileVersionCode: String
) : (RetrofitCoroutineDSL) -> Unit {
    override fun invoke(it: RetrofitCoroutineDSL) {
        with(it) {
            loadingUI(vm.defUI)
            // All seven constructor values go to the guarded body, while the failure handler gets
            // only vm and gameId.
            safeCoroutine(
                SubmitOrderVMSubmitOrderSafe(
                    hid = hid,
                    rentTime = rentTime,
                    flowNodeId = flowNodeId,
                    vm = vm,
                    orderAmount = orderAmount,
                    gameId = gameId,
                    obbFileVersionCode = obbFileVersionCode
                )
            )
            onFail(SubmitOrderVMSubmitOrderFail(vm, gameId))
        }
    }
}
