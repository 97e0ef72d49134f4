/*
 * On a failed coupon page load, passes the inverse of loadMore to decrementPage and posts a FAIL
 * state with no data for the current page.
 */
package com.quamedex.moduleorder.ui

import com.quamedex.libbase.coroutine.AppInternalEx
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper

suspend fun AppInternalEx.orderCouponListError(viewModel: SubmitOrderVM, loadMore: Boolean) {
    viewModel.decrementPage(!loadMore)
    viewModel.orderCouponList.postValue(
        PaginationDataWrapper(
            null, !loadMore, DataLoadState.FAIL, viewModel.page
        )
    )
}
