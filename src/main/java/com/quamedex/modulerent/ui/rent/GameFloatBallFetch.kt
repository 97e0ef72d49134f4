/*
 * Fetches the coupon float-ball info with an empty parameter map and posts it to vm.floatBallData.
 * A failed response posts null, which replaces any earlier value.
 */
package com.quamedex.modulerent.ui.rent

import com.quamedex.libcommon.net.RequestParams
import com.quamedex.modulerent.api.RentApiService

/**
 * 获取游戏悬浮球信息
 */
suspend fun fetchGameFloatBall(vm: RentDetailVM) {
    val map = mutableMapOf<String, Any>()
    val response =
        RentApiService
            .getInstance()
            .getCouponFloatBall(RequestParams.fromMap(map))
    if (response.isSuccessful()) {
        vm.floatBallData.postValue(response.data)
    } else {
        vm.floatBallData.postValue(null)
    }
}
