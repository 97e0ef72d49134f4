/*
 * Fetches the coupon positions for an account seat and posts the list to couponPositionData. When
 * the response is not successful, it shows the server message as a toast instead.
 */
package com.quamedex.modulerent.ui.rent

import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.modulerent.api.RentApiService
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * [RentDetailVM.couponPositionList] [safeCoroutine]：取券位列表。
 */
class CouponPositionListAction(
    private val accountSeatId: String,
    private val viewModel: RentDetailVM,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val jsonObject = JSONObject()
        jsonObject.put("positionTypeId", accountSeatId)
        jsonObject.put("receivePosition", 0)
        val resp = RentApiService.create().getCouponPositionList(
            RequestParams.fromJson(
                jsonObject.toString(),
            ),
        )
        if (resp.isSuccessful) {
            // A successful response with null data posts nothing, so the previous list stays in
            // place.
            resp.data?.let {
                viewModel.couponPositionData.postValue(it)
            }
        } else {
            showNonEmptyToast(resp.message)
        }
    }
}
