/*
 * Toggles a favourite for one account seat. It calls the save endpoint when the seat is not yet
 * collected and the delete endpoint when it is, sending accountSeatId in both cases. On a
 * successful response it posts the flipped state to collectResultData, and a failed response posts
 * nothing.
 */
package com.quamedex.modulerent.ui.rent

import com.ccj.client.android.analytics.e
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.modulerent.api.RentApiService
import kotlinx.coroutines.CoroutineScope

/**
 * [RentDetailVM.collectSwitch] 未收藏时 saveAccountCollect / 已收藏时 deleteAccountCollect，
 * 成功时埋点并投递新的收藏状态到 collectResultData。
 */
class CollectSwitchAction(
    private val rentId: String,
    private val isCollected: Boolean,
    private val viewModel: RentDetailVM,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val map = mutableMapOf(
            "accountSeatId" to rentId,
        )
        val service = RentApiService.create()
        val resp = if (!isCollected) {
            service.saveAccountCollect(
                RequestParams.fromMap(map),
            )
        } else {
            service.deleteAccountCollect(
                RequestParams.fromMap(map),
            )
        }
        if (resp.isSuccessful) {
            // The collect-button click is tracked only when adding a favourite, not when removing
            // one.
            if (!isCollected) {
                EventTracking.eventClickCollectBtn(rentId)
            }
            e.c("JJEvent_1.1.0", "LavCollect3 $rentId ")
            viewModel.collectResultData.postValue(!isCollected)
        }
    }
}
