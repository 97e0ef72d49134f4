/*
 * Loads the current user's info with empty parameters and posts it to userInfo. A failed response
 * is dropped without any message.
 */
package com.quamedex.moduleorder.ui

import com.quamedex.libbase.cache.getUserCache
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleorder.api.OrderApiService

suspend fun SubmitOrderVM.userInfoRequest() {
    val response = OrderApiService.getService().getUserInfoByUserId(RequestParams.fromMap())
    if (response.isSuccessful()) {
        userInfo.postValue(response.data)
        // Usable money is cached under user_money only when it is present.
        response.data?.usableMoney?.let { getUserCache().put("user_money", it) }
    }
}
