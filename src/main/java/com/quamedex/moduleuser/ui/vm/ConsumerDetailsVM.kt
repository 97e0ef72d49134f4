/*
 * Loads the current user's fund-flow records ten per page and publishes each outcome to pageData
 * as a PaginationDataWrapper. syncDetailsRecord either resets to page 1 or advances the page, then
 * runs the request inside launchGo. A successful response emits SUCCESS or NO_MORE, while a failed
 * response or a thrown error rolls the page back and emits FAIL. pageIndex and hasMore carry over
 * between calls.
 */
package com.quamedex.moduleuser.ui.vm

import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.ConsumeDetailBean
import com.quamedex.entity.ConsumeDetailItem
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.cache.getUserCache
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleuser.api.UserApiService2

class ConsumerDetailsVM :QuameDexBaseViewModel(){

    /**
     * Observers read cleanOldData to decide between replacing the list (refresh) and appending to
     * it (load more).
     */
    val pageData = MutableLiveData<PaginationDataWrapper<List<ConsumeDetailItem>>>()
    private var pageIndex: Int = 1
    /**
     * Becomes false only after a load-more request returns an empty result, and is reset to true
     * by each refresh.
     */
    private var hasMore = true





    /** 回退页码（失败时调用） */
    private fun revertPage(isFirstPage: Boolean) {
        // A refresh already set pageIndex to 1, so only load-more pages are undone. For example, a
        // load-more moves the page from 2 to 3; if it fails, the page goes back to 2 and the next
        // retry asks for page 3 again.
        if (!isFirstPage) pageIndex--
    }

    fun syncDetailsRecord(isShowDialog:Boolean,loadMore: Boolean){
        if (loadMore) {
            // Once the list is exhausted, this answers NO_MORE at once without a network call.
            if (!hasMore) {
                pageData.value = PaginationDataWrapper(
                    pageIndex = pageIndex,
                    cleanOldData = false,
                    dataLoadState = DataLoadState.NO_MORE
                )
                return
            }
            // The page is advanced before the request, so the request asks for the new page.
            pageIndex++
        }else{
            pageIndex = 1
            hasMore = true
        }
        launchGo(
            block = {
                val params = mapOf(
                    "pageSize" to 10,
                    "pageNum" to pageIndex,
                    "fundUserId" to getUserCache().string("user_id")
                )
                val res = UserApiService2.create()
                    .getFundFlowPage(RequestParams.create(params))
                if (res.isSuccessful()) {
                    val data = res.data as ConsumeDetailBean?
                    if (loadMore){
                        // Only load-more responses change hasMore; an empty refresh leaves it
                        // true.
                        hasMore = !data?.result.isNullOrEmpty()
                    }
                    val dataList = data?.result
                    // An empty page after the first emits NO_MORE and keeps the shown data. An
                    // empty first page falls through to SUCCESS with cleanOldData true, which
                    // clears the list.
                    if (pageIndex > 1 && dataList.isNullOrEmpty()){
                        pageData.value = PaginationDataWrapper(
                            pageIndex = pageIndex,
                            cleanOldData = false,
                            dataLoadState = DataLoadState.NO_MORE
                        )
                    }else{
                        pageData.postValue(
                            PaginationDataWrapper(
                                pageIndex = pageIndex,
                                dataList = dataList,
                                cleanOldData = !loadMore,
                                dataLoadState = DataLoadState.SUCCESS
                            )
                        )
                    }
                } else {
                    revertPage(!loadMore)
                    pageData.postValue(
                        PaginationDataWrapper(
                            pageIndex = pageIndex,
                            dataList = null,
                            cleanOldData = !loadMore,
                            dataLoadState = DataLoadState.FAIL,
                        )
                    )
                    res.message.showNonEmptyToast()
                }
            },
            error = {
                revertPage(!loadMore)
                pageData.postValue(
                    PaginationDataWrapper(
                        pageIndex = pageIndex,
                        dataList = null,
                        cleanOldData = !loadMore,
                        dataLoadState = DataLoadState.FAIL
                    )
                )
            },
            isShowDialog = isShowDialog
        )
    }
}
