/*
 * Asks the server to auto-claim the coupon for the given account seat, at receive position 0. On
 * success it posts any returned data to the view model's popup LiveData. On failure it shows the
 * server message as a toast.
 */
package com.quamedex.modulerent.ui.rent

import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.modulerent.api.RentApiService
import org.json.JSONObject

/**
 * 领取游戏自动弹出券
 */
suspend fun fetchCouponAuto(
    accountSeatId: String,
    vm: RentDetailVM,
) {
    val jsonObject = JSONObject()
    jsonObject.put("positionTypeId", accountSeatId)
    jsonObject.put("receivePosition", 0)
    val response =
        RentApiService
            .getInstance()
            .autoSaveCouponUserReceive(
                RequestParams.fromJson(jsonObject.toString()),
            )
    if (response.isSuccessful()) {
        response.data?.let {
            vm.getPopupData().postValue(it)
        }
    } else {
        response.message.showNonEmptyToast()
    }
}
