/*
 * Loads the popup configuration for the account-seat detail page, keyed by this device's code, and
 * posts it to vm.dialogConfigData. A failed response or missing data posts nothing.
 */
package com.quamedex.modulerent.ui.rent

import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.modulerent.api.RentApiService

/**
 * 获取弹窗配置
 */
suspend fun fetchDialogConfig(vm: RentDetailVM) {
    val map =
        mapOf(
            "deviceCode" to AppComponent.getAppInfo().getDeviceCode(),
            "pageLocation" to "accountSeatDetail",
        )
    val response =
        RentApiService
            .getInstance()
            .getAndroidAppPopupConfig(RequestParams.fromMap(map))
    if (response.isSuccessful()) {
        response.data?.let {
            vm.dialogConfigData.postValue(it)
        }
    }
}
