/*
 * Requests the seat rent detail, sending the given rentId as accountSeatId, and posts the result
 * to rentDetail. A failed response shows the server message as a toast.
 */
package com.quamedex.moduleorder.ui

import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleorder.api.OrderApiService

suspend fun SubmitOrderVM.rentDetailRequest(rentId: String) {
    val params = mutableMapOf<String, Any>("accountSeatId" to rentId)
    val response = OrderApiService.getService().getSeatRentDetail(
        RequestParams.fromMap(params)
    )
    if (response.isSuccessful()) {
        this.rentDetail.postValue(response.data)
    } else {
        showNonEmptyToast(response.message)
    }
}
