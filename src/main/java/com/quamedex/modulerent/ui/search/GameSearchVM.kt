package com.quamedex.modulerent.ui.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.KeyWordsList
import com.quamedex.entity.RentMoneyRange
import com.quamedex.entity.Result
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.libcommon.net.TokenApiService
import com.quamedex.modulerent.api.RentApiService
import com.shuyu.gsyvideoplayer.utils.NetworkUtils

/**
 * The search page: hot keywords, paged results of a keyword and, when a keyword finds nothing,
 * paged recommendations of the game instead (recommend mode, which load-more then continues).
 */
class GameSearchVM : QuameDexBaseViewModel() {
    private val hotKeywords = MutableLiveData<KeyWordsList>()
    private val searchResult = MutableLiveData<PaginationDataWrapper<List<Result>>>()
    private val recommendResult = MutableLiveData<PaginationDataWrapper<List<Result>>>()
    private val rentMoneyRanges = MutableLiveData<List<RentMoneyRange>?>()
    private var page = 1
    private var recommend = false
    private var lastQuery: Map<String, Any?> = emptyMap()

    fun hotKeywords(): LiveData<KeyWordsList> = hotKeywords
    fun searchResult(): LiveData<PaginationDataWrapper<List<Result>>> = searchResult
    fun recommendResult(): LiveData<PaginationDataWrapper<List<Result>>> = recommendResult
    fun rentMoneyRanges(): LiveData<List<RentMoneyRange>?> = rentMoneyRanges
    fun isRecommend() = recommend
    fun setRecommend(recommend: Boolean) { this.recommend = recommend }
    fun setPage(page: Int) { this.page = page }

    fun loadHotKeywords(gameId: String, source: Int) {
        launchUI {
            safeCoroutine {
                val resp = RentApiService.create().getGameHotKeywordList(RequestParams.create(mapOf("gameId" to gameId.ifEmpty { null }, "source" to source)))
                if (resp.isSuccessful()) resp.data?.let { hotKeywords.postValue(it) }
            }
        }
    }

    fun loadRentMoneyRanges() {
        launchUI {
            safeCoroutine {
                val resp = TokenApiService.create().getAppConfig(RequestParams.create(mapOf("applicationNameEnum" to "ANDROID_APP")))
                if (resp.isSuccessful()) rentMoneyRanges.postValue(resp.data?.rentMoneyRanges)
            }
        }
    }

    /** One page of [keyword]'s seats; a first page without any switches to the recommendations. */
    fun search(context: Context, isRefresh: Boolean, isLoadMore: Boolean, keyword: String, filterParams: Map<String, Any?>,
               sourceFrom: String, gameId: String, gameName: String) {
        lastQuery = filterParams + mapOf("gameId" to gameId.ifEmpty { null })
        loadPage(context, isLoadMore, searchResult, lastQuery + mapOf("keyword" to keyword, "sourceFrom" to sourceFrom)) { ctx ->
            recommend = true
            loadRecommend(ctx, isRefresh, false)
        }
    }

    fun loadRecommend(context: Context, isRefresh: Boolean, isLoadMore: Boolean) =
        loadPage(context, isLoadMore, recommendResult, lastQuery, null)

    private fun loadPage(context: Context, isLoadMore: Boolean, target: MutableLiveData<PaginationDataWrapper<List<Result>>>,
                         query: Map<String, Any?>, whenNone: ((Context) -> Unit)?) {
        if (!NetworkUtils.isAvailable(context)) {
            target.postValue(PaginationDataWrapper(null, true, DataLoadState.NO_NETWORK, page))
            return
        }
        page = if (isLoadMore) page + 1 else 1
        val pageNum = page
        launchUI {
            safeCoroutine {
                val resp = RentApiService.create().getRentSeatPage(RequestParams.create(query + mapOf("pageSize" to 10, "pageNum" to pageNum)))
                val list = resp.data?.result.orEmpty()
                when {
                    !resp.isSuccessful() -> fail(target, isLoadMore)
                    pageNum == 1 && list.isEmpty() && whenNone != null -> whenNone(context)
                    else -> target.postValue(PaginationDataWrapper(list, pageNum == 1,
                        if (pageNum > 1 && list.isEmpty() || pageNum >= (resp.data?.pages ?: 0)) DataLoadState.NO_MORE else DataLoadState.SUCCESS, pageNum))
                }
            }
            onFail { _ -> fail(target, isLoadMore) }
        }
    }

    private fun fail(target: MutableLiveData<PaginationDataWrapper<List<Result>>>, isLoadMore: Boolean) {
        if (isLoadMore) page--
        target.postValue(PaginationDataWrapper(null, !isLoadMore, DataLoadState.FAIL, page))
    }
}
