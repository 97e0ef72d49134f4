package com.quamedex.moduleorder.ui.center

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.OrderListItem
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.utils.NetUtil
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleorder.api.OrderApiService

/**
 * Pages the user's rent orders of one status ("" = all) for an order-centre tab.
 */
class OrderPageSliceVM : QuameDexBaseViewModel() {

    val pages = MutableLiveData<PaginationDataWrapper<List<OrderListItem>>>()

    private var orderStatus = ""
    private var pageNum = 1
    private var hasMore = true

    fun initPager(status: String) {
        orderStatus = status
    }

    fun refresh() {
        pageNum = 1
        hasMore = true
    }

    /** cleanOld loads the first page again; otherwise the next one is appended. */
    fun loadPage(context: Context, showLoading: Boolean, cleanOld: Boolean) {
        if (!NetUtil.isNetworkAvailable(context)) {
            pages.value = PaginationDataWrapper(null, cleanOld, DataLoadState.NO_NETWORK, pageNum)
            return
        }
        if (!cleanOld && !hasMore) {
            pages.value = PaginationDataWrapper(null, false, DataLoadState.NO_MORE, pageNum)
            return
        }
        val page = if (cleanOld) 1 else pageNum + 1
        launchGo(block = {
            val response = OrderApiService.getService().getRentOrderPage(
                RequestParams.create(mapOf("pageNum" to page, "pageSize" to 10, "orderStatus" to orderStatus))
            )
            if (response.isSuccessful) {
                pageNum = page
                hasMore = (response.data?.pages ?: 0) > page
                val state = if (hasMore || cleanOld) DataLoadState.SUCCESS else DataLoadState.NO_MORE
                pages.value = PaginationDataWrapper(response.data?.result, cleanOld, state, page)
            } else {
                pages.value = PaginationDataWrapper(null, cleanOld, DataLoadState.FAIL, page)
            }
        }, error = {
            pages.value = PaginationDataWrapper(null, cleanOld, DataLoadState.FAIL, page)
        }, isShowDialog = showLoading)
    }
}
