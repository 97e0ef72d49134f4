/*
 * Declares the Retrofit endpoints for recharge, user profile, VIP purchase, coupons, favorites,
 * fund flow, version checks and social groups. Each one is a suspend POST whose JSON reply is
 * wrapped in ApiResponse, so it has to be awaited from a coroutine. An implementation is obtained
 * through the companion object. Bodies are either RequestParams or a prebuilt okhttp RequestBody,
 * so each method needs its own matching type, and two calls also take a HeaderMap whose entries
 * become request headers. The paths of saveUserPurchase and getVipInfoConfig start with a slash,
 * so Retrofit resolves them against the host root rather than any path in the base URL.
 */
package com.quamedex.moduleuser.api

import com.quamedex.entity.CheckGamePublishBean
import com.quamedex.entity.CheckUpdateBean
import com.quamedex.entity.ConsumeDetailBean
import com.quamedex.entity.CouponBean
import com.quamedex.entity.CouponPositionBean
import com.quamedex.entity.CouponReceivedBean
import com.quamedex.entity.CouponShelfBean
import com.quamedex.entity.CouponStatBean
import com.quamedex.entity.GoodsCollectBean
import com.quamedex.entity.GoodsInfoBean
import com.quamedex.entity.PublishGoodsEditBean
import com.quamedex.entity.RechargeSuccessBean
import com.quamedex.entity.SocialGroupBean
import com.quamedex.entity.UserInfoBean
import com.quamedex.entity.UserVipInfo
import com.quamedex.entity.VipInfoConfig
import com.quamedex.libcommon.net.ApiResponse
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleuser.vo.AuthenticationBean

import kotlin.LazyThreadSafetyMode

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface UserApiService2 {
    /**
     * Keeps the shared instances, so the Retrofit proxy is created once rather than on every call.
     */
    companion object {
        /**
         * This is built on first access. SYNCHRONIZED makes concurrent first readers wait on one
         * lock, so the creation block runs once and every reader gets the same object.
         */
        val service: UserApiService2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitCreator.createS<UserApiService2>()
        }
        /**
         * This is a second lazy instance with its own creation block, separate from service. None
         * of the accessor functions below return it.
         */
        val sJavaService: UserApiService2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitCreator.createS<UserApiService2>()
        }
        /**
         * Every alias on this line and the next returns service, so code that uses any of these
         * names shares that single instance.
         */
        fun get() = service; fun getInstance() = service; fun create() = service; fun serviceA() = service
        /**
         * Names such as createGameService still return the same user service and build nothing
         * new.
         */
        fun serviceB() = service; fun createUserService() = service; fun createGameService() = service
    }

    /**
     * 用户是否允许充值
     */
    @POST("api/v1/financecenter/recharge/getUserPayFlag")
    suspend fun getUserPayFlag(@Body requestBody: RequestParams): ApiResponse<Any>

    /**
     * 获得充值支付信息
     */
    @POST("api/v1/financecenter/recharge/payInfo")
    suspend fun getRechargePayInfo(@Body requestBody: RequestParams): ApiResponse<RechargeSuccessBean>

    /**
     * 获得用户基本信息
     */
    @POST("api/v1/usercenter/getUserInfoByUserId")
    suspend fun getUserInfoByUserId(@Body requestBody: RequestBody): ApiResponse<UserInfoBean>

    /**
     * 获取vip购买状态信息
     */
    @POST("api/v1/marketing/membershipPurchase/userPurchaseInfo")
    suspend fun getUserVipPurchaseInfo(@Body requestBody: RequestBody): ApiResponse<UserVipInfo>

    /**
     * 优惠券可用的账号（按游戏、关键词）
     */
    @POST("api/v1/gamecenter/account/seat/rent/page")
    suspend fun getCouponSeatPage(@Body requestBody: RequestParams): ApiResponse<GoodsInfoBean>

    /**
     * 券位可领取的优惠券
     */
    @POST("api/v1/marketing/coupon/position/list")
    suspend fun getCouponPositionList(@Body requestBody: RequestParams): ApiResponse<CouponPositionBean>

    /**
     * 提交优惠券使用记录
     */
    @POST("api/v1/marketing/coupon-user-receive/save")
    suspend fun saveCouponUserReceive(@Body requestBody: RequestParams): ApiResponse<CouponReceivedBean>

    /**
     * 保存用户购买信息
     */
    @POST(value = "/api/v1/marketing/membershipPurchase/userPurchaseSave")
    suspend fun saveUserPurchase(@Body requestBody: RequestBody): ApiResponse<Any>

    /**
     * 获得用户认证信息详情
     */
    @POST("api/v1/usercenter/getUserAuthByUserId")
    suspend fun getUserAuthByUserId(
        @HeaderMap headers: Map<String, String>,
        @Body requestBody: RequestBody
    ): ApiResponse<AuthenticationBean>

    /**
     * vip配置信息
     */
    @POST(value = "/api/v1/marketing/membershipPurchase/infoConfig")
    suspend fun getVipInfoConfig(@Body requestBody: RequestBody): ApiResponse<VipInfoConfig>

    /**
     * 获得发布游戏配置相关信息
     */
    @POST("api/v1/gamecenter/game/publish/config")
    suspend fun getGamePublishConfig(@Body requestBody: RequestParams): ApiResponse<CheckGamePublishBean>

    /**
     * 获得用户收藏列表
     */
    @POST("api/v1/gamecenter/account-collect/page")
    suspend fun getAccountCollectPage(@Body requestBody: RequestParams): ApiResponse<GoodsCollectBean>

    /**
     * 更新用户头像
     */
    @POST("api/v1/usercenter/updateUggameUserAvatar")
    suspend fun updateUserAvatar(@Body requestBody: RequestParams): ApiResponse<PublishGoodsEditBean>

    /**
     * 领取优惠券列表
     */
    @POST("api/v1/marketing/coupon-user-receive/page")
    suspend fun getCouponShelfPage(@Body requestBody: RequestParams): ApiResponse<CouponShelfBean>

    /**
     * 获得资金流水明细
     */
    @POST(value = "api/v1/financecenter/fund/flow/page")
    suspend fun getFundFlowPage(@Body requestBody: RequestBody): ApiResponse<ConsumeDetailBean>

    /**
     * 获取优惠券详情
     */
    @POST("api/v1/marketing/coupon-user-receive/game-info")
    suspend fun getCouponGameInfo(@Body requestBody: RequestParams): ApiResponse<CouponBean>

    /**
     * 获得最新的版本信息
     */
    @POST("api/v1/system/version/latest")
    suspend fun getLatestVersion(@Body requestBody: RequestBody): ApiResponse<CheckUpdateBean>

    /**
     * 注销用户
     */
    @POST("api/v1/usercenter/status/cancel")
    suspend fun cancelUserStatus(@Body requestBody: RequestParams): ApiResponse<String>

    /**
     * 注销状态恢复用户
     */
    @POST("api/v1/usercenter/status/unCancel")
    suspend fun uncancelUserStatus(@Body requestBody: RequestParams): ApiResponse<String>

    /**
     * 获得用户优惠券列表
     */
    @POST("api/v1/marketing/coupon-user-receive/user/page")
    suspend fun getUserCouponShelfPage(@Body request: RequestParams): ApiResponse<CouponShelfBean>

    /**
     * 获得用户优惠券统计信息
     */
    @POST("api/v1/marketing/coupon-user-receive/user/stat")
    suspend fun getUserCouponStat(@Body request: RequestParams): ApiResponse<CouponStatBean>

    /**
     * 拉取社群列表
     */
    @POST("api/v1/system/social-group/app/getSocialGroupList")
    suspend fun getSocialGroupList(
        @HeaderMap headers: Map<String, String>,
        @Body requestBody: RequestBody
    ): ApiResponse<SocialGroupBean>
}
