/*
 * Loads one page of the coupons usable for an order from the coupon shelf and posts it to
 * orderCouponList as a pagination wrapper, setting hasMore from the total page count.
 */
package com.quamedex.moduleorder.ui

import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleorder.api.OrderApiService

suspend fun SubmitOrderVM.orderCouponListRequest(
    kolInfoId: String,
    accountSeatId: String,
    rentMoney: Double,
    loadMore: Boolean
) {
    val params = mutableMapOf<String, Any>().apply {
        this["pageSize"] = 100
        this["pageNum"] = page
        // An empty kolInfoId leaves both kolInfoId and receivePosition out of the request.
        if (kolInfoId.isNotEmpty()) {
            this["kolInfoId"] = kolInfoId
            this["receivePosition"] = 2
        }
        this["accountSeatId"] = accountSeatId
        this["rentMoney"] = rentMoney
    }
    val response =
        OrderApiService.getService().getCouponShelfPage(RequestParams.fromMap(params))
    if (response.isSuccessful()) {
        // hasMore is false when the current page equals the total pages or the data is null; for
        // example, 3 pages with page 2 gives true.
        this.hasMore = response.data?.let { it.pages != page } ?: false
        // Only pages after the first report NO_MORE on an empty result, so an empty first page
        // still takes the SUCCESS branch with a null or empty list.
        if (this.page > 1 && response.data.let { it == null || it.result.isNullOrEmpty() }) {
            this.orderCouponList.setValue(
                PaginationDataWrapper(
                    null, false, DataLoadState.NO_MORE, page
                )
            )
        } else {
            this.orderCouponList.postValue(
                PaginationDataWrapper(
                    response.data?.result, !loadMore, DataLoadState.SUCCESS, page
                )
            )
        }
    } else {
        // Does the same as orderCouponListError, and also toasts the server message.
        this.decrementPage(!loadMore)
        this.orderCouponList.postValue(
            PaginationDataWrapper(
                null, !loadMore, DataLoadState.FAIL, page
            )
        )
        showNonEmptyToast(response.message)
    }
}
