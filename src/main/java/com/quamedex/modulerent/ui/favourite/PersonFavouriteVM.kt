/*
 * Loads paged lists of Collect items, either favourites or browsing footprints, and publishes each
 * outcome on pageLiveData as a PaginationDataWrapper tagged with a DataLoadState. syncByStatus
 * routes a status string to one of two loaders. Both loaders share the same pageNum and hasMore
 * cursor, so switching between lists without a refresh carries the page position across. A refresh
 * resets the cursor. A load-more advances pageNum before the request and rolls it back through
 * decrementPage if the request fails. Requests run through launchGo with a block and an error
 * callback, using a fixed page size of 10.
 */
package com.quamedex.modulerent.ui.favourite

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.Collect
import com.quamedex.entity.GoodsCollectBean
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.modulerent.api.RentApiService
import com.shuyu.gsyvideoplayer.utils.NetworkUtils

class PersonFavouriteVM: QuameDexBaseViewModel() {

    private val pendingLiveData = MutableLiveData<PaginationDataWrapper<List<Collect>>>()
    /**
     * Receives every outcome from both loaders (NO_NETWORK, NO_MORE, SUCCESS, FAIL), with
     * isFirstPage set from !loadMore except for the offline case.
     */
    val pageLiveData = MutableLiveData<PaginationDataWrapper<List<Collect>>>()

    /**
     * 1-based index of the page most recently requested; read inside the coroutine when building
     * the request and when comparing against the server's page count.
     */
    private var pageNum = 1
    /**
     * Set after each successful response and checked before a load-more increments pageNum; a
     * refresh sets it back to true.
     */
    private var hasMore = true

    /**
     * Undoes the pre-request increment only for load-more calls, while a refresh stays on page 1.
     * Example: a load-more from page 2 moves to 3; if it fails, pageNum returns to 2, so the next
     * load-more asks for page 3 again.
     */
    private fun decrementPage(isFirstPage: Boolean) {
        if (!isFirstPage) {
            pageNum--
        }
    }

    /**
     * favouriteStatus: 显示收藏还是足迹（收藏:0，足迹:1）
     */
    fun syncByStatus(context: Context, isShowDialog: Boolean, loadMore: Boolean, favouriteStatus: String) {
        // Any value other than "0" or "1" matches no branch, so nothing is requested or posted.
        when(favouriteStatus){
            "0" -> {
                syncFavouriteDetailsRecord(context, isShowDialog, loadMore)
            }
            "1" -> {
                syncFootPrintDetailsRecord(context, isShowDialog, loadMore)
            }
        }
    }

    /**
     * 显示收藏
     */
    fun syncFavouriteDetailsRecord(context: Context, isShowDialog: Boolean, loadMore: Boolean){
        // The offline check runs before the cursor is touched, so pageNum and hasMore keep their
        // values, and isFirstPage is reported as true even for a load-more.
        if (!NetworkUtils.isAvailable(context)) {
            pageLiveData.postValue(
                PaginationDataWrapper(
                    null,
                    isFirstPage = true,
                    dataLoadState = DataLoadState.NO_NETWORK,
                    pageNum = pageNum
                )
            )
            return
        }
        // When hasMore is false, NO_MORE is delivered at once with setValue and no request is
        // sent.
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
            // A refresh starts again from page 1 and assumes further pages until the server says
            // otherwise.
            pageNum = 1
            hasMore = true
        }
        // The error callback follows the same rollback and FAIL path as an unsuccessful response,
        // but shows no toast; isShowDialog is passed straight through to launchGo.
        launchGo(
            block = {
                val requestParams =
                    RequestParams.create(
                        mapOf("pageSize" to 10, "pageNum" to pageNum))
                val response = RentApiService.getService()
                    .getAccountCollectPage(requestParams)
                if (response.isSuccessful) {
                    // Paging ends when the body is null or its page count equals the page just
                    // loaded. Example: with pages = 3, loading page 2 leaves hasMore true, and
                    // loading page 3 sets it to false.
                    val dataBean = response.data as GoodsCollectBean?
                    hasMore =
                        dataBean != null && dataBean.pages != pageNum
                    // An empty page after the first is reported as NO_MORE without rolling back
                    // pageNum, while an empty or null first page is still posted as SUCCESS with
                    // that data.
                    if (pageNum > 1 && (dataBean?.result.isNullOrEmpty())) {
                        pageLiveData.setValue(
                            PaginationDataWrapper(
                                isFirstPage = false,
                                dataLoadState = DataLoadState.NO_MORE,
                                pageNum = pageNum
                            )
                        )
                    } else {
                        // The result list may be null here when the first page came back without
                        // data.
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
                    // A non-successful response rolls the page back, posts FAIL and shows the
                    // server message through showNonEmptyToast.
                    decrementPage(!loadMore)
                    pageLiveData.postValue(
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
                pageLiveData.postValue(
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

    /**
     * 显示足迹
     */
    fun syncFootPrintDetailsRecord(context: Context, isShowDialog: Boolean, loadMore: Boolean){
        // Works like the favourites loader, including the offline, NO_MORE and rollback handling,
        // but reads the browsing-record endpoint.
        if (!NetworkUtils.isAvailable(context)) {
            pageLiveData.postValue(
                PaginationDataWrapper(
                    null,
                    isFirstPage = true,
                    dataLoadState = DataLoadState.NO_NETWORK,
                    pageNum = pageNum
                )
            )
            return
        }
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
            pageNum = 1
            hasMore = true
        }
        // This request also sends sortField and sortWay, both as empty strings.
        launchGo(
            block = {
                val requestParams =
                    RequestParams.create(
                        mapOf(
                            "pageSize" to 10,
                            "pageNum" to pageNum,
                            "sortField" to "",
                            "sortWay" to "")
                    )
                val response = RentApiService.getService()
                    .getSeatUserViewPage(requestParams)
                if (response.isSuccessful) {
                    // Unlike the favourites loader, the data is used without a cast; its pages and
                    // result fields are read the same way.
                    val dataBean = response.data
                    hasMore =
                        dataBean != null && dataBean.pages != pageNum
                    // The NO_MORE and SUCCESS rules are the same as for favourites, including
                    // posting a null first page as SUCCESS.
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
                    decrementPage(!loadMore)
                    pageLiveData.postValue(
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
                pageLiveData.postValue(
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
