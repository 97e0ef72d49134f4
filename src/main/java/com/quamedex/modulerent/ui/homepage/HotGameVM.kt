/*
 * Loads a game's rentable accounts, topic panels, coupon float ball, price ranges and game tabs
 * from the rent and token APIs, and publishes each result through its own LiveData for a screen to
 * observe. Two paged loaders, the seat detail list and the rent account list, share one
 * pageNum/hasMore cursor: a refresh resets it to page 1, a load-more advances it, and a failure
 * rolls it back. Every network call runs in launchUI with safeCoroutine, and an onFail block posts
 * a FAIL or null result. The getter aliases at the end expose the same LiveData objects and
 * methods under a second set of names.
 */
package com.quamedex.modulerent.ui.homepage

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.RentMoneyRange
import com.quamedex.entity.Result
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.base.UIChange
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.libcommon.net.TokenApiService
import com.quamedex.modulerent.api.RentApiService
import com.quamedex.modulerent.vo.CouponFloatBallBean
import com.quamedex.modulerent.vo.GameLogoBean
import com.quamedex.modulerent.vo.GameTopicBean
import com.shuyu.gsyvideoplayer.utils.NetworkUtils

class HotGameVM : QuameDexBaseViewModel() {

    /**
     * Drives the skeleton screen: set true before a refresh starts and false when it ends, whether
     * it succeeded or failed; load-more calls never touch it.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Passed to loadingUI by the paged loaders only when isShowDialog is true; while it is null no
     * loading dialog is requested.
     */
    var uiChange: UIChange? = null
    // 分页相关变量
    private var hasMore: Boolean = true
    /**
     * 1-based page index of the last requested page; 0 until the first refresh, and shared by
     * getAccountSeatDetailList and syncRentAccountList.
     */
    private var pageNum: Int = 0

    private val unusedLiveData = MutableLiveData<Any?>()
    val rentAccounts = MutableLiveData<PaginationDataWrapper<List<Result>>>()
    val rentMoneyRanges = MutableLiveData<List<RentMoneyRange>?>()
    val gameTabs = MutableLiveData<Any>()
    val accountTopic = MutableLiveData<GameTopicBean?>()
    val attributeTopic = MutableLiveData<GameTopicBean?>()
    val backLogoTopic = MutableLiveData<GameLogoBean?>()
    val floatBallInfo = MutableLiveData<CouponFloatBallBean?>()
    val accountSeatPage = MutableLiveData<PaginationDataWrapper<List<Result>>>()
    val networkError = MutableLiveData<Any>()

    /**
     * 回滚分页：loadMore 失败时撤销 pageNum 的前进。
     */
    private fun rollbackPage(isFirstPage: Boolean) { if (!isFirstPage) pageNum-- }

    /**
     * 查询租赁账号座位详情列表（游戏过滤条件）
     *
     * @param isShowDialog 是否显示加载框
     * @param loadMore   是否加载更多（true=加载下一页，false=刷新第一页）
     * @param gameFilterParams 游戏过滤参数 Map，与基础参数合并后发送
     */
    fun getAccountSeatDetailList(
        context: Context,
        isShowDialog: Boolean,
        loadMore: Boolean,
        gameFilterParams: Map<String, Any?>
    ) {
        // 网络校验：无网络时用 accountSeatPage 推送 NO_NETWORK
        if (!NetworkUtils.isAvailable(context)) {
            // Returns before pageNum or hasMore changes, so the next call resumes from the same
            // page.
            accountSeatPage.postValue(PaginationDataWrapper<List<Result>>(null, true, DataLoadState.NO_NETWORK, pageNum))
            return
        }
        // 分页递增（仅首次加载/下拉刷新时重置，上拉加载不重置）
        if (loadMore) {
            // hasMore is false once the last response reported pageNum equal to its page count, so
            // no request is sent and NO_MORE is published immediately.
            if (!hasMore) {
                accountSeatPage.setValue(PaginationDataWrapper<List<Result>>(null, false, DataLoadState.NO_MORE, pageNum))
                return
            }
            // Advanced before launch so the request builds its map with the new page; rollbackPage
            // undoes this if the request fails.
            pageNum++
        } else {
            // A refresh always restarts at page 1 and re-enables load-more, even after an earlier
            // NO_MORE.
            pageNum = 1
            hasMore = true
        }
        // 仅首次加载/下拉刷新展示骨架屏（上拉加载时不触发）
        val showSkeleton = !loadMore
        if (showSkeleton) {
            loading.postValue(true)
        }
        launchUI {
            // Dialog loading is opt-in per call; the skeleton flag in loading is handled
            // separately above.
            loadingUI(if (isShowDialog) uiChange else null)
            safeCoroutine {
                val baseParams = mutableMapOf<String, Any?>(
                    "pageSize" to 10,
                    "pageNum" to pageNum,
                    "positionCode" to "UA001"
                )
                // Filter entries are merged after the base entries, so a filter key such as
                // pageSize or pageNum replaces the base value.
                baseParams.putAll(gameFilterParams)
                val channelRespBean = RentApiService.create().getRentAccountSeatPage(RequestParams.create(baseParams))
                if (channelRespBean.isSuccessful()) {
                    // hasMore example: pages = 3 with pageNum = 2 gives true; pageNum = 3 gives
                    // false; a null data gives false, so the next load-more stops without a
                    // request.
                    val data = channelRespBean.data
                    // hasMore 以 pages 判定，而非 result 为空
                    hasMore = data != null && data.pages != pageNum
                    // 二次防御：即使 hasMore 误判，结果为空再防一层
                    if (pageNum > 1 && (data == null || data.result.isEmpty())) {
                        // Reached when a page after the first comes back empty or without data;
                        // NO_MORE is published with a false second argument and no items.
                        accountSeatPage.setValue(PaginationDataWrapper<List<Result>>(null, false, DataLoadState.NO_MORE, pageNum))
                    } else {
                        // The second argument is true for a refresh and false for a load-more; on
                        // a first page with null data the item list posted is null.
                        accountSeatPage.postValue(PaginationDataWrapper<List<Result>>(data?.result, !loadMore, DataLoadState.SUCCESS, pageNum))
                    }
                } else {
                    // isFirstPage is !loadMore, so a failed refresh leaves pageNum at 1, while a
                    // failed load-more from page 3 returns it to 2 and the next load-more asks for
                    // page 3 again.
                    rollbackPage(!loadMore)
                    accountSeatPage.postValue(PaginationDataWrapper<List<Result>>(null, !loadMore, DataLoadState.FAIL, pageNum))
                    channelRespBean.message.showNonEmptyToast()
                }
                // Runs after both the success and the non-successful branch, so the skeleton is
                // cleared on any response.
                if (showSkeleton) {
                    loading.postValue(false)
                }
            }
            // Mirrors the non-successful branch except that no toast is shown: the skeleton is
            // cleared, the page is rolled back and FAIL is posted.
            onFail { _ ->
                if (showSkeleton) {
                    loading.postValue(false)
                }
                rollbackPage(!loadMore)
                accountSeatPage.postValue(PaginationDataWrapper<List<Result>>(null, !loadMore, DataLoadState.FAIL, pageNum))
            }
        }
    }

    /**
     * 获取应用配置（含租金区间选项）
     */
    fun getAppConfig() {
        launchUI {
            safeCoroutine {
                // Unlike the other loaders there is no network check, loading UI or failure post;
                // only a successful response updates rentMoneyRanges.
                val params = mutableMapOf(
                    "applicationNameEnum" to "ANDROID_APP"
                )
                val channelRespBean =
                    TokenApiService.create().getAppConfig(RequestParams.create(params))
                if (channelRespBean.isSuccessful()) {
                    rentMoneyRanges.postValue(channelRespBean.data?.rentMoneyRanges)
                }
            }
        }
    }

    /**
     * 获取游戏栏目列表
     */
    fun getEndGameTabs(context: Context) {
        // The three topic loaders share networkError, so an observer cannot tell from it which
        // request was skipped.
        if (!NetworkUtils.isAvailable(context)) {
            networkError.postValue(true)
            return
        }
        launchUI {
            // Uses the base class defUI rather than uiChange, so these loaders ask for loading UI
            // on every call.
            loadingUI(defUI)
            safeCoroutine {
                val params = mutableMapOf(
                    "categoryType" to 2,
                    "positionCode" to "UA001"
                )
                val channelRespBean = RentApiService.create()
                    .getClientPositionGames(RequestParams.create(params))
                if (channelRespBean.isSuccessful()) {
                    // gameTabs is typed Any, so observers must cast whatever the games field
                    // holds.
                    gameTabs.postValue(channelRespBean.data?.games)
                }
            }
        }
    }

    /**
     * 获取游戏专题（账号）
     * @param gameId 游戏ID
     */
    fun getGameAccountTopic(context: Context, gameId: Int) {
        if (!NetworkUtils.isAvailable(context)) {
            networkError.postValue(true)
            return
        }
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val params = mutableMapOf("gameId" to gameId)
                val channelRespBean =
                    RentApiService.create().getRentTopicDetail(RequestParams.create(params))
                if (channelRespBean.isSuccessful()) {
                    // Non-successful responses and failures both post null, so observers treat
                    // null as no topic and can hide that panel.
                    accountTopic.postValue(channelRespBean.data)
                } else {
                    accountTopic.postValue(null)
                }
            }
            onFail { _ -> accountTopic.postValue(null) }
        }
    }

    /**
     * 获取游戏专题（属性介绍）
     * @param gameId 游戏ID
     */
    fun getGameAttributeTopic(context: Context, gameId: Int) {
        if (!NetworkUtils.isAvailable(context)) {
            networkError.postValue(true)
            return
        }
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val params = mutableMapOf("gameId" to gameId)
                val channelRespBean =
                    RentApiService.create().getRentAttributeDataDetail(RequestParams.create(params))
                if (channelRespBean.isSuccessful()) {
                    attributeTopic.postValue(channelRespBean.data)
                } else {
                    attributeTopic.postValue(null)
                }
            }
            onFail { _ -> attributeTopic.postValue(null) }
        }
    }

    /**
     * 获取游戏专题（背后 logo）
     * @param gameId 游戏ID
     */
    fun getGameBackLogoTopic(context: Context, gameId: Int) {
        if (!NetworkUtils.isAvailable(context)) {
            networkError.postValue(true)
            return
        }
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val params = mutableMapOf("gameId" to gameId)
                val channelRespBean =
                    RentApiService.create().getGameTopicInfo(RequestParams.create(params))
                if (channelRespBean.isSuccessful()) {
                    backLogoTopic.postValue(channelRespBean.data)
                } else {
                    backLogoTopic.postValue(null)
                }
            }
            onFail { _ -> backLogoTopic.postValue(null) }
        }
    }

    /**
     * 获取游戏浮球信息
     * @param gameId 游戏ID
     */
    fun getGameFloatBallInfo(gameId: String) {
        // No network check here; offline requests go through and end in onFail, which posts null.
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val params = mutableMapOf("gameId" to gameId)
                val channelRespBean = RentApiService.create()
                    .getCouponFloatBall(RequestParams.create(params))
                if (channelRespBean.isSuccessful()) {
                    floatBallInfo.postValue(channelRespBean.data)
                } else {
                    floatBallInfo.postValue(null)
                }
            }
            onFail { _ ->
                floatBallInfo.postValue(null)
            }
        }
    }

    /**
     * 同步租赁账号列表（支持分页）
     * @param loadMore true = 加载更多（上拉），false = 刷新（下拉 / 首次）
     */
    fun syncRentAccountList(
        context: Context,
        isShowDialog: Boolean,
        loadMore: Boolean,
        gameFilterParams: Map<String, Any>
    ) {
        if (!NetworkUtils.isAvailable(context)) {
            // Unlike the seat detail list, a load-more is not posted as a first page, so the
            // fragment keeps the accounts it already lists.
            rentAccounts.postValue(PaginationDataWrapper<List<Result>>(null, !loadMore, DataLoadState.NO_NETWORK, pageNum))
            return
        }
        // Same cursor logic as the seat detail list, on the same pageNum and hasMore, so
        // alternating the two loaders moves one shared page counter.
        if (loadMore) {
            if (!hasMore) {
                rentAccounts.setValue(PaginationDataWrapper<List<Result>>(null, false, DataLoadState.NO_MORE, pageNum))
                return
            }
            pageNum++
        } else {
            pageNum = 1
            hasMore = true
        }
        // 仅首次加载/下拉刷新展示骨架屏（上拉加载时不触发）
        val showSkeleton = !loadMore
        if (showSkeleton) {
            loading.postValue(true)
        }
        launchUI {
            loadingUI(if (isShowDialog) uiChange else null)
            safeCoroutine {
                // Besides the shared paging keys this request adds a request type, the device code
                // and a trade type before the caller's filters are merged in.
                val baseParams = mutableMapOf<String, Any>(
                    "pageSize" to 10,
                    "pageNum" to pageNum,
                    "positionCode" to "UA001",
                    "requestType" to "6",
                    "deviceCode" to AppComponent.getDeviceInfo().getDeviceCode(),
                    "tradeType" to 0
                )
                baseParams.putAll(gameFilterParams)
                val channelRespBean = RentApiService.create().getRentSeatPage(RequestParams.create(baseParams))
                if (channelRespBean.isSuccessful()) {
                    val data = channelRespBean.data
                    // Same page-count rule as the seat list: pages equal to pageNum, or missing
                    // data, ends load-more.
                    hasMore = data != null && data.pages != pageNum
                    if (pageNum > 1 && (data == null || data.result.isEmpty())) {
                        rentAccounts.setValue(PaginationDataWrapper<List<Result>>(null, false, DataLoadState.NO_MORE, pageNum))
                    } else {
                        rentAccounts.postValue(PaginationDataWrapper<List<Result>>(data?.result, !loadMore, DataLoadState.SUCCESS, pageNum))
                    }
                } else {
                    rollbackPage(!loadMore)
                    rentAccounts.postValue(PaginationDataWrapper<List<Result>>(null, !loadMore, DataLoadState.FAIL, pageNum))
                    channelRespBean.message.showNonEmptyToast()
                }
                if (showSkeleton) {
                    loading.postValue(false)
                }
            }
            onFail { _ ->
                if (showSkeleton) {
                    loading.postValue(false)
                }
                rollbackPage(!loadMore)
                rentAccounts.postValue(PaginationDataWrapper<List<Result>>(null, !loadMore, DataLoadState.FAIL, pageNum))
            }
        }
    }

    // The shelf list's names for the loaders and results above.
    val loadingData get() = loading
    val accountListData get() = accountSeatPage
    val topTopicData get() = accountTopic
    val equipmentTopicData get() = attributeTopic
    val gameLogoData get() = backLogoTopic
    val couponFloatBallData get() = floatBallInfo
    val priceRangeData get() = rentMoneyRanges
    /**
     * priceRangeData and this alias return the same rentMoneyRanges object, so observing either
     * one receives the same values.
     */
    val rentMoneyRangesLD get() = rentMoneyRanges
    /**
     * Routes to the seat detail list, so results arrive on accountSeatPage (accountListData) and
     * not on rentAccounts.
     */
    fun requestGameAccounts(context: Context, isShowDialog: Boolean, loadMore: Boolean, params: Map<String, Any?>) =
        getAccountSeatDetailList(context, isShowDialog, loadMore, params)
    fun requestTopTopic(context: Context, gameId: Int) = getGameAccountTopic(context, gameId)
    fun requestEquipmentTopic(context: Context, gameId: Int) = getGameAttributeTopic(context, gameId)
    fun requestGameLogo(context: Context, gameId: Int) = getGameBackLogoTopic(context, gameId)
    fun requestCouponFloatBall(gameId: String) = getGameFloatBallInfo(gameId)
    /**
     * Price ranges come from the app config request, so they are only published when that response
     * succeeds.
     */
    fun requestPriceRanges() = getAppConfig()
}
