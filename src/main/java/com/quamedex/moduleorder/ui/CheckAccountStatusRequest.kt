/*
 * Fetches the check detail for one account seat, tagged with the device's country ID, and posts it
 * to the view model's accountCheckDetail. A failed response shows the server message as a toast
 * instead.
 */
package com.quamedex.moduleorder.ui

import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleorder.api.OrderApiService
import org.json.JSONObject

suspend fun SubmitOrderVM.checkAccountStatusRequest(accountSeatId: String) {
    val jsonParams = JSONObject().also {
        it.put("accountSeatId", accountSeatId)
        it.put("countryId", AppComponent.getDeviceInfo().countryId)
    }
    val response = OrderApiService.getService().getOrderAccountCheckDetail(
        RequestParams.fromJson(jsonParams.toString())
    )
    if (response.isSuccessful()) {
        this.accountCheckDetail.postValue(response.data)
    } else {
        showNonEmptyToast(response.message)
    }
}
