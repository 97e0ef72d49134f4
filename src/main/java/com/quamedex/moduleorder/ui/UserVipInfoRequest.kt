/*
 * Fetches purchase info from the user service with empty parameters and posts it to userVipInfo
 * only when the call succeeds with non-null data; otherwise nothing changes.
 */
package com.quamedex.moduleorder.ui

import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleorder.api.OrderApiService
import java.util.LinkedHashMap

suspend fun SubmitOrderVM.userVipInfoRequest() {
    val params = LinkedHashMap<String, Any>()
    val responseBean = OrderApiService.getUserService().getUserPurchaseInfo(
        RequestParams.fromMap(params)
    )
    if (responseBean.isSuccessful() && responseBean.data != null) {
        this.userVipInfo.postValue(responseBean.data)
    }
}
