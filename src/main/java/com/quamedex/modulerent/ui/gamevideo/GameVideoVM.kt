package com.quamedex.modulerent.ui.gamevideo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.entity.Result
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.vo.GoodsSource
import com.quamedex.modulerent.R
import com.quamedex.modulerent.api.RentApiService
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import login.LoginRouterProvider

/**
 * The video stream's seats, page by page (the shelf list call), their favourite switch and the
 * way to renting one.
 */
class GameVideoVM : QuameDexBaseViewModel() {
    private val videoListData = MutableLiveData<PaginationDataWrapper<List<Result>>>()
    private val collectResultData = MutableLiveData<Result>()
    private var pageNum = 1
    private var hasMore = true

    fun getVideoListData() = videoListData
    fun getCollectResultData() = collectResultData

    /** The first page, starting from the seat the stream was opened on. */
    fun loadVideoList(context: Context, isShowDialog: Boolean, loadMore: Boolean, accountSeatId: String,
                      isOwn: Boolean, categoryType: Int) {
        pageNum = 1
        hasMore = true
        load(context, isShowDialog, loadMore, mapOf("accountSeatId" to accountSeatId), isOwn, categoryType)
    }

    /** The next page, of the game's seats. */
    fun loadMoreVideoList(context: Context, isShowDialog: Boolean, loadMore: Boolean, gameId: String,
                          isOwn: Boolean, categoryType: Int) {
        if (!hasMore) {
            videoListData.value = PaginationDataWrapper(null, false, DataLoadState.NO_MORE, pageNum, isOwn)
            return
        }
        pageNum++
        load(context, isShowDialog, loadMore, mapOf("gameId" to gameId), isOwn, categoryType)
    }

    private fun load(context: Context, isShowDialog: Boolean, loadMore: Boolean, filter: Map<String, String>,
                     isOwn: Boolean, categoryType: Int) {
        if (!NetworkUtils.isAvailable(context)) {
            if (loadMore) pageNum--
            videoListData.value = PaginationDataWrapper(null, !loadMore, DataLoadState.NO_NETWORK, pageNum, isOwn)
            return
        }
        launchUI {
            loadingUI(if (isShowDialog) defUI else null)
            safeCoroutine {
                val params = mutableMapOf<String, Any?>("pageSize" to 10, "pageNum" to pageNum)
                filter.filterValues { it.isNotEmpty() }.let { params.putAll(it) }
                if (categoryType > 0) params["categoryType"] = categoryType
                val resp = RentApiService.getInstance().getRentSeatPage(RequestParams.create(params))
                if (resp.isSuccessful()) {
                    val data = resp.data
                    hasMore = data != null && data.pages > pageNum
                    val state = if (loadMore && data?.result.isNullOrEmpty()) DataLoadState.NO_MORE else DataLoadState.SUCCESS
                    videoListData.value = PaginationDataWrapper(data?.result, !loadMore, state, pageNum, isOwn)
                } else {
                    if (loadMore) pageNum--
                    videoListData.value = PaginationDataWrapper(null, !loadMore, DataLoadState.FAIL, pageNum, isOwn)
                    resp.message.showNonEmptyToast()
                }
            }
            onFail {
                if (loadMore) pageNum--
                videoListData.value = PaginationDataWrapper(null, !loadMore, DataLoadState.FAIL, pageNum, isOwn)
            }
        }
    }

    /** Saves or removes the favourite (login first); the row comes back with its new state. */
    fun toggleCollect(result: Result, isCollect: Boolean, accountSeatId: String) {
        if (userCache.string("user_token").isEmpty()) {
            showToastResId(R.string.str_please_do_favourite_after_login)
            LoginRouterProvider.getService()?.openPhoneLoginActivity(
                JJEventAnalytics.EventCategory.EC_RENT_DETAIL,
                "视频列表-收藏"
            )
            return
        }
        launchUI {
            safeCoroutine {
                val params = RequestParams.create(mapOf("accountSeatId" to accountSeatId))
                val service = RentApiService.getInstance()
                val resp = if (isCollect) service.deleteAccountCollect(params) else service.saveAccountCollect(params)
                if (resp.isSuccessful()) {
                    result.collectStatus = if (isCollect) 0 else 1
                    collectResultData.value = result
                } else {
                    resp.message.showNonEmptyToast()
                }
            }
        }
    }

    /** Opens the rent order page for the seat. */
    fun checkRentOrder(accountSeatId: String) {
        ARouter.getInstance()
            .build("/order/rent_place_order")
            .withString("hid", accountSeatId)
            .withInt("orderSource", GoodsSource.GOODS_VIDEO_LIST)
            .navigation()
    }
}
