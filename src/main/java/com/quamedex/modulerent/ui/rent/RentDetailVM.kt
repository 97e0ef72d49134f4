/*
 * Backs a detail screen for a rentable account seat. Each loader sends one request through
 * RentApiService, with a params map built by RequestParams.create, and publishes the result into a
 * MutableLiveData that the screen observes. Forwarding functions and getters expose the same
 * loaders and live data under a second set of names. The guess-like shelf and the comment list
 * each keep a page counter and a has-more flag: the counter is moved before a request and stepped
 * back when a load-more fails. Loading the detail fills goodsDetail, which key() reads later, and
 * can chain into the account check. receiveCoupons only works after couponPositionList has
 * published a coupon list.
 */
package com.quamedex.modulerent.ui.rent

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.ActivitiesDialogConfigBean
import com.quamedex.entity.CheckAccountStatusEntity
import com.quamedex.entity.CommentAndRateEntity
import com.quamedex.entity.CommentResult
import com.quamedex.entity.CouponPositionBean
import com.quamedex.entity.CouponReceivedBean
import com.quamedex.entity.EventCodeEnum
import com.quamedex.entity.GameInfoBean
import com.quamedex.entity.GoodsDetailBean
import com.quamedex.entity.GoodsToOrderReportBean
import com.quamedex.entity.Result
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.modulerent.R
import com.quamedex.modulerent.api.RentApiService
import com.quamedex.modulerent.vo.ChinaGameInfoBean
import com.quamedex.modulerent.vo.CouponFloatBallBean
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import loginrouter.LoginRouterProvider

class RentDetailVM : QuameDexBaseViewModel() {

    /**
     * Last comment page asked for, where 0 means none yet. getComments raises it before each
     * request, so the first call after a reset asks for pageNo 1.
     */
    private var commentPage = 0
    /**
     * Page of the guess-like shelf. A refresh sets it to 1, a load-more raises it, and
     * rollbackShelfPage lowers it after a failed load-more.
     */
    private var shelfPage = 0

    /**
     * While false, getComments publishes NO_MORE and sends no request. Only a successful page,
     * resetComments or the mCommentHasMore setter changes it.
     */
    private var commentHasMore = true
    /**
     * When false, the next load-more goes back to page 1 instead of moving forward, so the shelf
     * wraps around to its start.
     */
    private var shelfHasMore = true

    /**
     * Last successfully loaded detail. goodsDetail() and key() read it synchronously, without
     * observing live data.
     */
    var goodsDetail: GoodsDetailBean? = null

    var dialogConfigData = MutableLiveData<ActivitiesDialogConfigBean>()
    var gameCommentRateData = MutableLiveData<CommentAndRateEntity?>()
    val floatBallData = MutableLiveData<CouponFloatBallBean?>()
    val chinaGameInfoData = MutableLiveData<ChinaGameInfoBean?>()
    /**
     * An unsuccessful response writes null here, replacing any earlier value.
     */
    val couponAutoData = MutableLiveData<CouponPositionBean?>()
    val commentsData = MutableLiveData<PaginationDataWrapper<List<CommentResult>>>()
    val accountInfoData = MutableLiveData<Int>()
    /**
     * Besides being observed through couponPureLiveData, receiveCoupons reads this value to
     * collect the coupon ids to claim.
     */
    val couponPositionData = MutableLiveData<CouponPositionBean?>()
    val bulkGuessData = MutableLiveData<ArrayList<ArrayList<Result>>>()
    // 列表
    val shelfListData =
        MutableLiveData<PaginationDataWrapper<List<Result>>>()
    val couponListData = MutableLiveData<CouponPositionBean>()
    val checkIpData = MutableLiveData<Any>()
    val popupData = MutableLiveData<Any>()
    val couponReceiveData = MutableLiveData<CouponReceivedBean?>()

    fun getRentDetail(rentId: String) {
        launchGo({
            val response = RentApiService.getInstance().getRentSeatDetail(
                RequestParams.create(mapOf("accountSeatId" to rentId))
            )
            // On failure, the earlier goodsDetail is kept.
            if (response.isSuccessful()) {
                // The field and the live data get the same object: the field serves synchronous
                // reads, and the live data notifies observers.
                this@RentDetailVM.goodsDetail = response.data
                goodsDetailData.value = response.data
                // A seat asking a deposit is checked by the user before renting: load that check.
                if ((response.data?.depositMoney ?: 0.0) > 0) loadAccountStatus(rentId)
            }
        })
    }

    /**
     * The signed-in user's account check of the seat (accountCheckData), which the rent path hands to
     * the check dialog; a check the user has started, while its window runs, goes on to the game
     * (accountStatusLiveData).
     * Nothing when it fails.
     */
    fun loadAccountStatus(accountSeatId: String) {
        launchGo({
            val response = RentApiService.getInstance().getAccountCheckDetail(RequestParams.create(
                mapOf("accountSeatId" to accountSeatId, "countryId" to AppComponent.getDeviceInfo().countryId)))
            // Both a successful response and non-null data are needed before anything is
            // published.
            val check = response.data
            if (response.isSuccessful() && check != null) {
                accountCheckData.value = check
                // For example, flag 1 with time 0 reaches accountCheckData only, while flag 1 with
                // time 120 reaches both live data.
                if (check.userCheckFlag == 1 && check.userCheckTime > 0) accountStatusData.value = check
            }
        })
    }

    // 优惠券自动领取
    fun getCouponAuto(accountSeatId: String) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val resp = RentApiService.getInstance().getCouponAuto(
                    RequestParams.create(mapOf("accountSeatId" to accountSeatId))
                )
                // Success and failure both write a value, so observers get a callback either way,
                // with null meaning no coupon.
                if (resp.isSuccessful()) {
                    this@RentDetailVM.couponAutoData.value = resp.data
                } else {
                    this@RentDetailVM.couponAutoData.value = null
                }
            }
            // failures are ignored here
            onFail { }
        }
    }

    // 优惠券上架
    fun couponPositionList(accountSeatId: String) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val resp = RentApiService.getInstance().getCouponPositionList(
                    RequestParams.create(mapOf("accountSeatId" to accountSeatId))
                )
                // An unsuccessful response publishes null, which also clears the list that
                // receiveCoupons reads.
                if (resp.isSuccessful()) {
                    this@RentDetailVM.couponPositionData.value = resp.data
                } else {
                    this@RentDetailVM.couponPositionData.value = null
                }
            }
            // failures are ignored here
            onFail { }
        }
    }

    // 领取优惠券
    fun receiveCoupon(couponIds: List<String>) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val response = RentApiService.getInstance().receiveCoupon(
                    RequestParams.create(mapOf("remotePlayAutoDtoList" to couponIds))
                )
                if (response.isSuccessful()) {
                    couponReceiveData.value = response.data
                } else {
                    // On failure only the server message is toasted, and couponReceiveData keeps
                    // its earlier value.
                    response.message.showNonEmptyToast()
                }
            }
        }
    }

    // 文案弹窗
    fun reportActivitiesDialog(popupId: String, popUpBusiness: Int) {
        launchUI {
            safeCoroutine {
                // The response is not read: the report is sent and nothing is published.
                RentApiService.getInstance().reportActivitiesDialog(
                    RequestParams.create(
                        mapOf(
                            "popupId" to popupId,
                            "popUpBusiness" to popUpBusiness
                        )
                    )
                )
            }
        }
    }

    /**
     * 商品上报
     */
    fun reportGoods(context: Context, goodsId: String) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine(block = {
                val reportGoods = RentApiService.getInstance().reportGoods(
                    RequestParams.create(
                        mapOf(
                            "goodsId" to goodsId,
                            "c" to context.packageName
                        )
                    )
                )
                if (!reportGoods.isSuccessful()) {
                    reportGoods.message.showNonEmptyToast()
                }
            })
        }
    }

    /**
     * 商品uv pv统计
     */
    fun reportGoodsToOrder(goodsId: String, eventCode: EventCodeEnum) {
        // The enum is reduced to its code, and the continent field is always the same fixed label.
        val bean = GoodsToOrderReportBean(
            goodsId = goodsId,
            eventCode = eventCode.code,
            continent = "货架详情"
        )
        // Tracking goes through EventTracking with DFContextPotion's current context. This view
        // model sends no request of its own for it.
        EventTracking.goodsToOrderStatistic(DFContextPotion.currentContext, bean)
    }

    fun bulkGuessShelfList(
        context: Context,
        isShowDialog: Boolean,
        loadMore: Boolean,
        gameFilterParams: Map<String, Any>
    ) {
        // Offline, NO_NETWORK is posted with the page unchanged and the refresh flag set to true.
        // The return comes before any counter moves.
        if (!NetworkUtils.isAvailable(context)) {
            shelfListData.postValue(
                PaginationDataWrapper(
                    null,
                    true,
                    DataLoadState.NO_NETWORK,
                    shelfPage
                )
            )
            return
        }
        // Page choice, worked through: a refresh gives 1; a load-more from page 2 with more pages
        // left gives 3; a load-more after the last page gives 1 again, with the has-more flag set
        // back.
        if (loadMore) {
            if (!shelfHasMore) {
                shelfPage = 1
                shelfHasMore = true
            } else shelfPage++
        } else {
            shelfPage = 1
            shelfHasMore = true
        }
        // Captured now, so the failure handler reports the same refresh flag that this call
        // started with.
        val showSkeleton = !loadMore
        launchUI {
            safeCoroutine {
                // gameFilterParams are added after the defaults, so a filter key such as pageSize
                // replaces the default value.
                val params = mutableMapOf<String, Any>(
                    "pageSize" to 4,
                    "positionCode" to "UA001",
                    "pageNum" to shelfPage
                )
                params.putAll(gameFilterParams)
                val response = RentApiService.getInstance().getRentSeatPage(RequestParams.create(params))
                if (response.isSuccessful()) {
                    val data = response.data
                    // For example, with 3 pages in total, page 2 leaves more to load and page 3
                    // does not. A null body also ends the list.
                    shelfHasMore = data != null && data.pages != shelfPage
                    // an empty later page starts the list over from the first page
                    if (shelfPage > 1 && (data == null || data.result.isNullOrEmpty())) {
                        shelfPage = 1
                        shelfHasMore = true
                        // Returning here posts nothing for this load, so observers keep the list
                        // they already show.
                        return@safeCoroutine
                    }
                    // postValue, not value, is used here. On page 1 a null body posts a null
                    // result with SUCCESS.
                    shelfListData.postValue(
                        PaginationDataWrapper(
                            data?.result,
                            !loadMore,
                            DataLoadState.SUCCESS,
                            shelfPage
                        )
                    )
                } else {
                    // Only a load-more steps back. For example, if page 3 fails the counter
                    // returns to 2, and the next load-more asks for page 3 again.
                    rollbackShelfPage(!loadMore)
                    shelfListData.postValue(
                        PaginationDataWrapper(
                            null,
                            !loadMore,
                            DataLoadState.FAIL,
                            shelfPage
                        )
                    )
                    response.message.showNonEmptyToast()
                }
            }
            // The same rollback and FAIL post as an unsuccessful response, but without a toast.
            onFail {
                rollbackShelfPage(!loadMore)
                shelfListData.postValue(
                    PaginationDataWrapper(
                        null,
                        showSkeleton,
                        DataLoadState.FAIL,
                        shelfPage
                    )
                )
            }
        }
    }

    /**
     * Makes the next getComments request page 1 again and lifts the NO_MORE stop.
     */
    fun resetComments() {
        commentPage = 0
        commentHasMore = true
    }

    fun getComments(accountSeatId: String, isFirstPage: Boolean) {
        // The NO_MORE result carries the current page and a refresh flag of false.
        if (!commentHasMore) {
            this@RentDetailVM.commentsData.value =
                PaginationDataWrapper(null, false, DataLoadState.NO_MORE, commentPage)
            return
        }
        // The counter moves before the launch, and the request body reads it inside the coroutine.
        commentPage++
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val response = RentApiService.getInstance().getGameComments(
                    RequestParams.create(
                        mapOf(
                            "accountSeatId" to accountSeatId,
                            "pageNo" to commentPage,
                            "pageSize" to 4
                        )
                    )
                )
                if (response.isSuccessful()) {
                    val commentPageData = response.data
                    // For example, with 3 pages, page 2 leaves more and page 3 ends the list. A
                    // null body counts as 0 pages, so it also ends the list.
                    this@RentDetailVM.commentHasMore = commentPage < (commentPageData?.pages ?: 0)
                    this@RentDetailVM.commentsData.value = PaginationDataWrapper(
                        commentPageData?.result,
                        isFirstPage,
                        DataLoadState.SUCCESS,
                        commentPage
                    )
                } else {
                    // Only a load-more failure steps the counter back, so a retry asks for the
                    // same page. A failed first page keeps its value.
                    if (!isFirstPage) commentPage--
                    this@RentDetailVM.commentsData.value =
                        PaginationDataWrapper(
                            null,
                            isFirstPage,
                            DataLoadState.FAIL,
                            commentPage
                        )
                    response.message.showNonEmptyToast()
                }
            }
            // Same rollback and FAIL result as an unsuccessful response, but without a toast.
            onFail {
                if (!isFirstPage) commentPage--
                this@RentDetailVM.commentsData.value = PaginationDataWrapper(
                    null,
                    isFirstPage,
                    DataLoadState.FAIL,
                    commentPage
                )
            }
        }
    }

    /**
     * 启动游戏(明文)
     */
    fun startLaunchGameForClearTextPassword(gameId: String?) {
        // A null or empty id returns before any request is made.
        if (gameId.isNullOrEmpty()) return
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                // The game id is sent under the goodsId key. Only a failure has any visible
                // effect, a toast.
                val response = RentApiService.getInstance().startLaunchGame(
                    RequestParams.create(mapOf("goodsId" to gameId))
                )
                if (!response.isSuccessful()) {
                    response.message.showNonEmptyToast()
                }
            }
        }
    }

    /**
     * 检查ip是否被限制
     */
    fun checkIpIsProhibited(startGameType: Int = 2021) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val resp = RentApiService.getInstance().checkIpIsProhibited(
                    RequestParams.create(mapOf("startGameType" to startGameType))
                )
                if (resp.isSuccessful()) {
                    // The response data is published untyped, as Any, for the screen to interpret.
                    checkIpData.value = resp.data
                } else {
                    resp.message.showNonEmptyToast()
                }
            }
        }
    }

    /**
     * Public, so callers can undo a load-more themselves. A refresh (true) leaves the page
     * unchanged.
     */
    fun rollbackShelfPage(isFirstPage: Boolean) {
        if (!isFirstPage) shelfPage--
    }

    fun getDialogConfig() {
        launchUI {
            safeCoroutine {
                val response =
                    RentApiService.getInstance().getRentDialogConfigure(RequestParams.create(emptyMap<String, Any>()))
                if (response.isSuccessful()) {
                    this@RentDetailVM.dialogConfigData.value = response.data
                } else {
                    // Failure publishes null, so observers get a callback on both outcomes.
                    this@RentDetailVM.dialogConfigData.value = null
                }
            }
        }
    }

    fun getGameCommentAndRate(accountSeatId: String) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                // The rating summary always covers a fixed 30-day window.
                val response = RentApiService.getInstance().getGameCommentAndRate(
                    RequestParams.create(
                        mapOf(
                            "accountSeatId" to accountSeatId,
                            "dayInterval" to 30
                        )
                    )
                )
                if (response.isSuccessful()) {
                    this@RentDetailVM.gameCommentRateData.value = response.data
                } else {
                    this@RentDetailVM.gameCommentRateData.value = null
                }
            }
            // failures are ignored here
            onFail { }
        }
    }

    fun getChinaGameInfo(gameId: String) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val response = RentApiService.getInstance().getChinaGameInfo(
                    RequestParams.create(mapOf("gameId" to gameId))
                )
                if (response.isSuccessful()) {
                    this@RentDetailVM.chinaGameInfoData.value = response.data
                } else {
                    // Unlike the other lookups, a failure here both clears the value and toasts
                    // the server message.
                    this@RentDetailVM.chinaGameInfoData.value = null
                    response.message.showNonEmptyToast()
                }
            }
        }
    }

    fun getGameFloatBallInfo() {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val response = RentApiService.getInstance().getGameFloatBallInfo()
                if (response.isSuccessful()) {
                    this@RentDetailVM.floatBallData.value = response.data
                } else {
                    // Both this branch and onFail publish null, so observers see null for any kind
                    // of failure.
                    this@RentDetailVM.floatBallData.value = null
                }
            }
            onFail {
                this@RentDetailVM.floatBallData.value = null
            }
        }
    }

    fun collectSwitch(isCollected: Boolean, rentId: String?) {
        // Login is judged only by whether the cached user_token string is empty.
        val length = userCache.string("user_token").length
        if (length == 0) {
            showToastResId(R.string.str_please_do_favourite_after_login)
            // Opens phone login only if a login service is provided, and tags it with the
            // rent-detail event category.
            LoginRouterProvider.getService()?.openPhoneLoginActivity(
                JJEventAnalytics.EventCategory.EC_RENT_DETAIL,
                "账号详情页-收藏"
            )
            return
        }
        // Returns silently for a missing id. This check runs after the login check, so a
        // logged-out user still gets the login prompt.
        if (rentId.isNullOrEmpty()) {
            return
        }

        launchGo({
            // The action is built with the id, the current state and this view model, then invoked
            // with the receiver of the launchGo block.
            CollectSwitchAction(rentId, isCollected, this@RentDetailVM)(this)
        })
    }

    // The detail page's names for the loaders and results above (the fetch helpers beside this
    // file do the requests under the API's own names).
    private val goodsDetailData = MutableLiveData<GoodsDetailBean?>()
    val collectResultData = MutableLiveData<Boolean>()
    val accountStatusData = MutableLiveData<CheckAccountStatusEntity>()
    val accountCheckData = MutableLiveData<CheckAccountStatusEntity>()
    val delayJumpToGamePagesLiveData = MutableLiveData<GameInfoBean>()
    val rentStateData = MutableLiveData<Any?>()
    val showVideoRewardData = MutableLiveData<Boolean>()
    /**
     * These getters return the same instances as the fields, so both names observe the same
     * values.
     */
    val couponPureLiveData get() = couponPositionData
    val commentRateInfoLiveData get() = gameCommentRateData
    val guessLikeList get() = shelfListData
    /**
     * Reads and writes commentPage directly. loadComments uses it to set the page without going
     * through getComments.
     */
    var mCommentPage: Int
        get() = commentPage
        set(value) { commentPage = value }
    var mCommentHasMore: Boolean
        get() = commentHasMore
        set(value) { commentHasMore = value }
    val mCommentsData get() = commentsData

    /**
     * goodsDetailData is private, so this getter is the only way to reach it from outside.
     */
    fun getGoodsDetailLiveData() = goodsDetailData
    fun goodsDetail() = goodsDetail
    fun getActivitiesDialogConfigLiveData() = dialogConfigData
    fun couponFloatBallLiveData() = floatBallData
    fun chinaGameInfoLiveData() = chinaGameInfoData
    fun collectResultLiveData() = collectResultData
    fun accountStatusLiveData() = accountStatusData
    fun rentStateLiveData() = rentStateData
    fun showVideoRewardLiveData() = showVideoRewardData
    /**
     * The value at the time of the call. It changes as soon as a shelf load starts, before its
     * response arrives.
     */
    fun getShelfPage() = shelfPage
    /**
     * The popupData property already produces a JVM getter named getPopupData, so this function
     * takes another JVM name to avoid the clash.
     */
    @JvmName("popupDataLiveData")
    fun getPopupData() = popupData

    /**
     * These forward to the loaders above and add no logic of their own.
     */
    fun loadRentDetail(id: String) = getRentDetail(id)
    fun loadRentCoupons(id: String) = couponPositionList(id)
    fun toggleCollect(isCollected: Boolean, id: String?) = collectSwitch(isCollected, id)
    fun reportConversion(id: String, eventCode: EventCodeEnum) = reportGoodsToOrder(id, eventCode)

    /**
     * Entries with null values are dropped first, so the remaining map holds no nulls, and the
     * cast to non-null values is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadGuessLike(context: Context, isShowDialog: Boolean, loadMore: Boolean, params: Map<String, Any?>) =
        bulkGuessShelfList(context, isShowDialog, loadMore, params.filterValues { it != null } as Map<String, Any>)

    /** Claims the coupons listed for the seat (couponPureLiveData) before an order. */
    fun receiveCoupons(accountSeatId: String) {
        // Ids come from the last published coupon list. If the list is absent or empty, or no item
        // has an id, no request is sent.
        val ids = couponPositionData.value?.items.orEmpty().mapNotNull { it.couponId }
        if (ids.isNotEmpty()) receiveCoupon(ids)
    }

    fun loadActivitiesDialog() {
        launchUI { safeCoroutine { fetchDialogConfig(this@RentDetailVM) } }
    }

    fun loadCouponFloatBall() {
        launchUI {
            safeCoroutine { fetchGameFloatBall(this@RentDetailVM) }
            // A failure clears the float ball to null, the same as getGameFloatBallInfo.
            onFail { floatBallData.value = null }
        }
    }

    /** The seat's rating summary, and the first page of its comments. */
    fun loadComments(accountSeatId: String) {
        launchUI {
            safeCoroutine { fetchGameCommentAndRate(accountSeatId, this@RentDetailVM) }
            onFail { handleGameCommentRateError() }
        }
        // Runs on the calling side right after the first launch. The page is set to 1 directly
        // rather than raised, so the counter already holds 1 when fetchComments runs with the
        // first-page flag set.
        resetComments()
        mCommentPage = 1
        launchUI {
            safeCoroutine { fetchComments(this@RentDetailVM, accountSeatId, true) }
            onFail { handleCommentsError(this@RentDetailVM, true) }
        }
    }

    fun loadChinaGameInfo(gameId: String) {
        // The action gets the game id and this view model, and is invoked with the receiver of the
        // safeCoroutine block.
        launchUI { safeCoroutine { GetChinaGameInfoAction(gameId, this@RentDetailVM)(this) } }
    }

    /** The game's package, for launching it (delayJumpToGamePagesLiveData). */
    fun requestGameKey(gameId: String) {
        launchUI {
            safeCoroutine {
                val resp = RentApiService.getInstance().getGamePackage(RequestParams.create(mapOf("gameId" to gameId)))
                // A successful response without data goes to the toast branch as well, just like a
                // failed one.
                if (resp.isSuccessful() && resp.data != null) {
                    delayJumpToGamePagesLiveData.value = resp.data
                } else {
                    resp.message.showNonEmptyToast()
                }
            }
        }
    }

    /**
     * If no detail has been loaded, the game id is the empty string, and that is what gets sent.
     */
    fun key() = requestGameKey(goodsDetail?.gameId.orEmpty())
}
