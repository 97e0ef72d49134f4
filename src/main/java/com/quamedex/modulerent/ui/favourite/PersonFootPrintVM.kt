/*
 * Loads the user's browsing records from getSeatUserViewPage in pages of 10, keeping a pageNum and
 * hasMore cursor that a refresh resets and a load-more advances. Successes and end-of-list results
 * go to pageLiveData, while failures go to a separate failLiveData, so observers must watch both.
 * Unlike the favourites view model, it makes no network-availability check before requesting.
 */
package com.quamedex.modulerent.ui.favourite

import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.Collect
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.modulerent.api.RentApiService

class PersonFootPrintVM : QuameDexBaseViewModel() {

    /**
     * Carries SUCCESS results and NO_MORE signals; isFirstPage on a SUCCESS equals !loadMore.
     */
    val pageLiveData = MutableLiveData<PaginationDataWrapper<List<Collect>>>()
    /**
     * Carries only FAIL results, from either an unsuccessful response or the launchGo error
     * callback.
     */
    val failLiveData = MutableLiveData<PaginationDataWrapper<List<Collect>>>()

    /**
     * 1-based page most recently requested, read inside the coroutine when the request is built.
     */
    private var pageNum = 1
    private var hasMore = true

    /**
     * Rolls back the pre-request increment for load-more failures only. Example: page 4 fails, so
     * pageNum returns to 3 and the next load-more retries page 4.
     */
    private fun decrementPage(isFirstPage: Boolean) {
        if (!isFirstPage) {
            pageNum--
        }
    }

    /**
     * 加载用户浏览记录数据
     */
    fun syncDetailsRecord(isShowDialog: Boolean, loadMore: Boolean) {
        // With hasMore false, NO_MORE is delivered synchronously and no request is made.
        if (loadMore) {
            if (hasMore) pageNum++
            else {
                pageLiveData.setValue(
                    PaginationDataWrapper(
                        isFirstPage = false,
                        dataLoadState = DataLoadState.NO_MORE,
                        pageNum = pageNum
                    )
                )
                return
            }
        } else {
            // A refresh returns to page 1 and re-enables paging.
            pageNum = 1
            hasMore = true
        }
        launchGo(
            block = {
                val requestParams =
                    RequestParams.create(
                        mapOf(
                            "pageSize" to 10,
                            "pageNum" to pageNum,
                            "sortField" to "",
                            "sortWay" to ""
                        )
                    )
                val response = RentApiService.getService()
                    .getSeatUserViewPage(requestParams)
                if (response.isSuccessful) {
                    val dataBean = response.data
                    // Paging stops on a null body or once the page just loaded equals the reported
                    // page count. Example: with pages = 2, loading page 2 sets hasMore to false.
                    hasMore =
                        dataBean != null && dataBean.pages != pageNum
                    // An empty page after the first ends the list without decrementing pageNum,
                    // while an empty first page is posted as SUCCESS.
                    if (pageNum > 1 && (dataBean?.result.isNullOrEmpty())) {
                        pageLiveData.setValue(
                            PaginationDataWrapper(
                                isFirstPage = false,
                                dataLoadState = DataLoadState.NO_MORE,
                                pageNum = pageNum
                            )
                        )
                    } else {
                        pageLiveData.postValue(
                            PaginationDataWrapper(
                                dataBean?.result,
                                !loadMore,
                                dataLoadState = DataLoadState.SUCCESS,
                                pageNum = pageNum
                            )
                        )
                    }
                } else {
                    // The failure is posted with the rolled-back pageNum and the server message is
                    // shown as a toast.
                    decrementPage(!loadMore)
                    failLiveData.postValue(
                        PaginationDataWrapper(
                            null,
                            isFirstPage = !loadMore,
                            dataLoadState = DataLoadState.FAIL,
                            pageNum = pageNum
                        )
                    )
                    showNonEmptyToast(response.message)
                }
            },
            error = {
                decrementPage(!loadMore)
                failLiveData.postValue(
                    PaginationDataWrapper(
                        null,
                        isFirstPage = !loadMore,
                        dataLoadState = DataLoadState.FAIL,
                        pageNum = pageNum
                    )
                )
            },
            isShowDialog = isShowDialog
        )
    }



}
