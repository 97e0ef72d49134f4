/*
 * Loads the rating statistics for one account seat in the app's country and posts the data to
 * vm.gameCommentRateData as it is returned, null included. A failed response posts nothing and
 * shows the server message as a toast.
 */
package com.quamedex.modulerent.ui.rent

import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.modulerent.api.RentApiService
import org.json.JSONObject

/**
 * 获取游戏评论统计
 */
suspend fun fetchGameCommentAndRate(
    accountSeatId: String,
    vm: RentDetailVM,
) {
    val jsonObject = JSONObject()
    jsonObject.put("accountSeatId", accountSeatId)
    jsonObject.put("countryId", AppComponent.getAppInfo().getCountryId())
    val response =
        RentApiService
            .getInstance()
            .getAccountRateStat(
                RequestParams.fromJson(jsonObject.toString()),
            )
    if (response.isSuccessful()) {
        vm.gameCommentRateData.postValue(response.data)
    } else {
        response.message.showNonEmptyToast()
    }
}
