package com.quamedex.moduleorder.ui

import com.quamedex.libbase.coroutine.AppInternalEx
import kotlinx.coroutines.CoroutineScope

/** A failed order submit of [SubmitOrderVMSubmitOrder2]: the failure tip for [gameId]'s order. */
internal class SubmitOrderVMSubmitOrderFail(
    private val vm: SubmitOrderVM,
    private val gameId: String
) : suspend (CoroutineScope, AppInternalEx) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: AppInternalEx) {
        vm.submitOrderFailCoroutine(gameId)
    }
}
