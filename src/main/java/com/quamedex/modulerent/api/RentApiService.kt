/*
 * Declares the rent module's HTTP API as a Retrofit interface. Each suspend method binds one POST
 * path, sends its parameters as the request body and returns the reply wrapped in ApiResponse,
 * with a payload type chosen per endpoint. Callers get an implementation through the companion
 * object, which builds instances with ApiServiceFactory against BuildConfig.BASE_URL. Some
 * instances are created once and kept, and some are requested again on each call. Several paths
 * are declared twice under different method names, some with a different payload type, so a change
 * to one path must be copied to its twin.
 */
package com.quamedex.modulerent.api

import com.quamedex.entity.ActivitiesDialogConfigBean
import com.quamedex.entity.CheckAccountStatusEntity
import com.quamedex.entity.CheckGamePublishBean
import com.quamedex.entity.CommentAndRateEntity
import com.quamedex.entity.CommentListEntity
import com.quamedex.entity.CouponPositionBean
import com.quamedex.entity.CouponReceivedBean
import com.quamedex.entity.GameInfoBean
import com.quamedex.entity.GoodsCollectBean
import com.quamedex.entity.GoodsDetailBean
import com.quamedex.entity.GoodsInfoBean
import com.quamedex.entity.HotGameTabBean
import com.quamedex.entity.KeyWordsList
import com.quamedex.entity.MineShopGameEntity
import com.quamedex.entity.MineShopGameListEntity
import com.quamedex.entity.SearchHotKeyBean
import com.quamedex.entity.money.MakeMoneyHomeSwitchConfigVO
import com.quamedex.libcommon.net.ApiResponse
import com.quamedex.libcommon.net.ApiServiceFactory
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.modulerent.BuildConfig
import com.quamedex.modulerent.vo.ChinaGameInfoBean
import com.quamedex.modulerent.vo.CouponFloatBallBean
import com.quamedex.modulerent.vo.GameLogoBean
import com.quamedex.modulerent.vo.GameTopicBean
import kotlin.LazyThreadSafetyMode
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The methods return the payload type rather than Retrofit's Response, so Retrofit throws an
 * HttpException from the suspending call on a non-2xx status and an IOException on a network
 * failure. Callers therefore have to catch these, because there is no status to inspect.
 */
interface RentApiService {

    /**
     * The reply is typed Any, so callers get no model from it. reportActivitiesDialog below posts
     * to the same path.
     */
    @POST("api/v1/marketing/popup/androidApp/report")
    suspend fun reportAndroidAppPopup(@Body requestBody: RequestParams): ApiResponse<Any>

    /**
     * getRentDialogConfigure below posts to the same path and reads the same
     * ActivitiesDialogConfigBean.
     */
    @POST("api/v1/marketing/popup/androidApp/config")
    suspend fun getAndroidAppPopupConfig(@Body requestBody: RequestParams): ApiResponse<ActivitiesDialogConfigBean>

    @POST("api/v1/gamecenter/game-account-topic/info")
    suspend fun getGameTopicInfo(@Body requestBody: RequestParams): ApiResponse<GameLogoBean>


    /**
     * Both this call and getRentAttributeDataDetail read GameTopicBean, so one model serves both
     * detail paths.
     */
    @POST("api/v1/gamecenter/game-account-topic/account/rent/detail")
    suspend fun getRentTopicDetail(@Body requestBody: RequestParams): ApiResponse<GameTopicBean>

    @POST("api/v1/gamecenter/game-account-topic/attribute-data/rent/detail")
    suspend fun getRentAttributeDataDetail(@Body requestBody: RequestParams): ApiResponse<GameTopicBean>


    /**
     * This call, getRentCommonSeatPage and getRentSeatPage read GoodsInfoBean from three different
     * paths.
     */
    @POST("api/v1/gamecenter/game-account-topic/account-seat/rent/page")
    suspend fun getRentAccountSeatPage(@Body requestBody: RequestParams): ApiResponse<GoodsInfoBean>

    @POST("api/v1/gamecenter/account/seat/rent/common/page")
    suspend fun getRentCommonSeatPage(@Body requestBody: RequestParams): ApiResponse<GoodsInfoBean>

    @POST("api/v1/marketing/coupon/position/list")
    suspend fun getCouponPositionList(@Body requestBody: RequestParams): ApiResponse<CouponPositionBean>

    /**
     * receiveCoupon below is the twin on this path, with the same payload type.
     */
    @POST("api/v1/marketing/coupon-user-receive/save")
    suspend fun saveCouponUserReceive(@Body requestBody: RequestParams): ApiResponse<CouponReceivedBean>

    /**
     * getCouponAuto posts to this same path but reads the reply as CouponPositionBean, while this
     * method leaves it untyped.
     */
    @POST("api/v1/marketing/coupon-user-receive/auto-save")
    suspend fun autoSaveCouponUserReceive(@Body requestBody: RequestParams): ApiResponse<Any>

    /**
     * The leading slash makes Retrofit resolve the path from the host root of the base URL and
     * drop any path segments the base URL carries. Paths without the slash are instead appended to
     * the base URL.
     */
    @POST("/api/v1/gamecenter/account-rate/stat")
    suspend fun getAccountRateStat(@Body requestBody: RequestParams): ApiResponse<CommentAndRateEntity>

    /**
     * This call takes a header map and a ready RequestBody instead of RequestParams, so the caller
     * fixes the body's encoding and content type itself. The map's headers apply to this request
     * only. getGameComments reaches the same path with RequestParams.
     */
    @POST("/api/v1/gamecenter/account-rate/page")
    suspend fun getAccountRatePage(
        @HeaderMap headers: MutableMap<String, String>,
        @Body requestBody: RequestBody
    ): ApiResponse<CommentListEntity>

    @POST("api/v1/gamecenter/account-seat-search-log/top-list")
    suspend fun getSeatSearchTopList(@Body requestBody: RequestParams): ApiResponse<SearchHotKeyBean>


    @POST("api/v1/gamecenter/game-hot-keyword/list")
    suspend fun getGameHotKeywordList(@Body requestBody: RequestParams): ApiResponse<KeyWordsList>


    @POST("api/v1/gamecenter/game/publish/config")
    suspend fun getGamePublishConfig(@Body requestBody: RequestParams): ApiResponse<CheckGamePublishBean>

    @POST("api/v1/gamecenter/account-collect/delete")
    suspend fun deleteAccountCollect(@Body requestBody: RequestParams): ApiResponse<Any>

    /**
     * This call reads GoodsCollectBean, the same model as getSeatUserViewPage, so collected and
     * viewed seats share one list type.
     */
    @POST("api/v1/gamecenter/account-collect/page")
    suspend fun getAccountCollectPage(@Body requestBody: RequestParams): ApiResponse<GoodsCollectBean>

    /**
     * Saving and deleting a collection both return untyped replies, so callers learn the outcome
     * only from the ApiResponse wrapper or a thrown exception.
     */
    @POST("api/v1/gamecenter/account-collect/save")
    suspend fun saveAccountCollect(@Body requestBody: RequestParams): ApiResponse<Any>

    /**
     * getChinaGameInfo posts to the same path with RequestParams and no extra headers.
     */
    @POST("api/v1/gamecenter/game-extend/getByGameId")
    suspend fun getGameExtendByGameId(
        @HeaderMap headers: MutableMap<String, String>,
        @Body requestBody: RequestBody
    ): ApiResponse<ChinaGameInfoBean>

    /**
     * startLaunchGame below is the twin on this path.
     */
    @POST("api/v1/gamecenter/game-extend/gamePackage")
    suspend fun getGamePackage(@Body requestBody: RequestParams): ApiResponse<GameInfoBean>

    @POST("api/v1/gamecenter/account/seat/rent/page")
    suspend fun getRentSeatPage(@Body requestBody: RequestParams): ApiResponse<GoodsInfoBean>

    @POST("api/v1/gamecenter/account/seat/rent/detail")
    suspend fun getRentSeatDetail(@Body requestBody: RequestParams): ApiResponse<GoodsDetailBean>

    /** The signed-in user's account check of a seat (its deposit and check window). */
    @POST("api/v1/tradecenter/order-account-check/detail")
    suspend fun getAccountCheckDetail(@Body requestBody: RequestParams): ApiResponse<CheckAccountStatusEntity>


    @POST("api/v1/gamecenter/game-client-position/games")
    suspend fun getClientPositionGames(@Body requestBody: RequestParams): ApiResponse<HotGameTabBean>

    /**
     * This path is absolute, because of the leading slash, unlike the relative seat paths around
     * it.
     */
    @POST("/api/v1/gamecenter/account/seat/user/view/page")
    suspend fun getSeatUserViewPage(@Body requestBody: RequestParams): ApiResponse<GoodsCollectBean>


    /**
     * This call and the four report, block and delete calls that follow all return untyped
     * replies.
     */
    @POST("api/v1/gamecenter/account-rate/content/request/other/report")
    suspend fun reportOtherContentRequest(@Body requestBody: RequestParams): ApiResponse<Any>

    @POST("api/v1/gamecenter/account-rate/content/request/other/block")
    suspend fun blockOtherContentRequest(@Body requestBody: RequestParams): ApiResponse<Any>

    @POST("api/v1/gamecenter/account-rate/content/request/self/delete")
    suspend fun deleteSelfContentRequest(@Body requestBody: RequestParams): ApiResponse<Any>

    @POST("api/v1/gamecenter/account/seat/content/request/report")
    suspend fun reportSeatContentRequest(@Body requestBody: RequestParams): ApiResponse<Any>

    @POST("api/v1/gamecenter/account-rate/user/request/other/report")
    suspend fun reportOtherUserRequest(@Body requestBody: RequestParams): ApiResponse<Any>

    /**
     * getGameFloatBallInfo reaches the same path but declares no body parameter.
     */
    @POST("api/v1/marketing/coupon-user-receive/float-ball")
    suspend fun getCouponFloatBall(@Body requestBody: RequestParams): ApiResponse<CouponFloatBallBean>

    @POST("api/v1/marketing/activityForWallet/lookInfo")
    suspend fun getActivityWalletLookInfo(@Body requestBody: RequestParams): ApiResponse<MakeMoneyHomeSwitchConfigVO>


    /**
     * checkIpIsProhibited posts to the same path with RequestParams instead of headers and a raw
     * body.
     */
    @POST("api/v1/security/ban-ip-device/ip/check")
    suspend fun checkBanIpDevice(
        @HeaderMap headers: MutableMap<String, String>,
        @Body requestBody: RequestBody
    ): ApiResponse<Any>


    /**
     * This path and the next are absolute, because of the leading slash.
     */
    @POST("/api/v1/marketing/kol-shop/info")
    suspend fun getKolShopInfo(@Body requestBody: RequestParams): ApiResponse<MineShopGameEntity>

    @POST("/api/v1/gamecenter/account/seat/rent/list")
    suspend fun getRentSeatList(@Body requestBody: RequestParams): ApiResponse<MineShopGameListEntity>

    // The seat detail view model's names for some of the calls above (same paths).
    @POST("api/v1/marketing/coupon-user-receive/auto-save")
    suspend fun getCouponAuto(@Body requestBody: RequestParams): ApiResponse<CouponPositionBean>

    @POST("api/v1/marketing/coupon-user-receive/save")
    suspend fun receiveCoupon(@Body requestBody: RequestParams): ApiResponse<CouponReceivedBean>

    @POST("api/v1/marketing/popup/androidApp/report")
    suspend fun reportActivitiesDialog(@Body requestBody: RequestParams): ApiResponse<Any>

    @POST("api/v1/marketing/popup/androidApp/config")
    suspend fun getRentDialogConfigure(@Body requestBody: RequestParams): ApiResponse<ActivitiesDialogConfigBean>

    @POST("api/v1/gamecenter/account/seat/content/request/report")
    suspend fun reportGoods(@Body requestBody: RequestParams): ApiResponse<Any>

    /**
     * This is the same path as getAccountRatePage, but it sends RequestParams and no extra
     * headers.
     */
    @POST("/api/v1/gamecenter/account-rate/page")
    suspend fun getGameComments(@Body requestBody: RequestParams): ApiResponse<CommentListEntity>

    @POST("/api/v1/gamecenter/account-rate/stat")
    suspend fun getGameCommentAndRate(@Body requestBody: RequestParams): ApiResponse<CommentAndRateEntity>

    @POST("api/v1/gamecenter/game-extend/getByGameId")
    suspend fun getChinaGameInfo(@Body requestBody: RequestParams): ApiResponse<ChinaGameInfoBean>

    /**
     * No body or parameter is declared, so the request carries no caller data.
     */
    @POST("api/v1/marketing/coupon-user-receive/float-ball")
    suspend fun getGameFloatBallInfo(): ApiResponse<CouponFloatBallBean>

    @POST("api/v1/security/ban-ip-device/ip/check")
    suspend fun checkIpIsProhibited(@Body requestBody: RequestParams): ApiResponse<Any>

    @POST("api/v1/gamecenter/game-extend/gamePackage")
    suspend fun startLaunchGame(@Body requestBody: RequestParams): ApiResponse<GameInfoBean>

    /**
     * There are three ways to get the service. The two lazy properties each keep one instance
     * after first access, and the functions at the end call the factory every time.
     */
    companion object {
        // SYNCHRONIZED makes concurrent first reads wait on one lock, so the factory runs once for
        // this property and the value never changes afterwards. At the JVM level the getter is
        // named lazyService.
        @get:JvmName("lazyService") private val service: RentApiService by
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                ApiServiceFactory.create<RentApiService>(
                    baseUrl = BuildConfig.BASE_URL
                )
            }

        // This property uses the same construction as service but its own lazy holder, so its
        // first read makes a separate factory call.
        val service2: RentApiService by
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                ApiServiceFactory.create<RentApiService>(
                    baseUrl = BuildConfig.BASE_URL
                )
            }
        // The callers' names for the service, built for the backend address of the moment (the
        // factory keeps one client per address).
        private fun current() = ApiServiceFactory.create<RentApiService>(baseUrl = BuildConfig.BASE_URL)
        // All four names return whatever current() returns, and none of them reads service or
        // service2.
        fun getService() = current(); fun getInstance() = current(); fun create() = current(); fun instance() = current()
    }
}
