/*
 * Declares the order module's HTTP calls as a Retrofit interface. Each method is a suspend POST
 * whose result comes wrapped in ApiResponse. Most calls send a RequestParams body, a few send a
 * raw OkHttp RequestBody, and the IP check also takes per-call headers. Paths without a leading
 * slash resolve relative to the base URL's path, while paths starting with "/" resolve from the
 * host root. The companion object lazily builds three instances of the interface, one from each of
 * three Retrofit managers. Callers choose one through getService, getJavaService or
 * getSecondService, and several aliases return the default instance.
 */
package com.quamedex.moduleorder.api

import com.quamedex.entity.CheckAccountStatusEntity
import com.quamedex.entity.ComplaintReasonListBean
import com.quamedex.entity.CompositPriceEntity
import com.quamedex.entity.CouponBean
import com.quamedex.entity.CouponShelfBean
import com.quamedex.entity.GameInfoBean
import com.quamedex.entity.GoodsDetailBean
import com.quamedex.entity.OrderDetailBean
import com.quamedex.entity.OrderListBean
import com.quamedex.entity.OrderResultVO
import com.quamedex.entity.SandBoxCheckVo
import com.quamedex.entity.UserContactInfoBean
import com.quamedex.entity.UserInfoBean
import com.quamedex.entity.UserVipInfo
import com.quamedex.entity.VipInfoConfig
import com.quamedex.libcommon.net.ApiResponse
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleorder.vo.ComplantListVO
import com.quamedex.moduleorder.vo.OrderCancelVo
import com.quamedex.moduleorder.vo.SandBoxToCloudVo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * 订单 API 接口定义
 */
interface OrderApiService {

    /**
     * 查询订单账号检测状态详情
     */
    @POST("/api/v1/tradecenter/order-account-check/detail")
    suspend fun getOrderAccountCheckDetail(
        @Body requestBody: RequestParams
    ): ApiResponse<CheckAccountStatusEntity>

    /**
     * 保存用户联系方式信息
     * @param requestBody 请求参数
     * @return 用户联系方式信息
     */
    @POST("/api/v1/usercenter/user-contact-info/save")
    suspend fun saveUserContactInfo(
        @Body requestBody: RequestParams
    ): ApiResponse<UserContactInfoBean>

    /**
     * 保存订单账号检测信息
     * @param requestBody 请求参数
     * @return 订单结果
     */
    @POST("/api/v1/tradecenter/order-account-check/save")
    suspend fun saveOrderAccountCheck(
        @Body requestBody: RequestParams
    ): ApiResponse<OrderResultVO>

    /**
     * 获取租赁订单详情
     * @param requestBody 请求参数
     * @return 订单详情
     */
    @POST("api/v1/tradecenter/order/rent/detail")
    suspend fun getRentOrderDetail(
        @Body requestBody: RequestParams
        ): ApiResponse<OrderDetailBean>

    /**
     * 查询租赁订单列表
     * @param requestBody 查询条件参数
     * @return 订单列表
     */
    @POST("api/v1/tradecenter/order/rent/page")
    suspend fun getRentOrderPage(
        @Body requestBody: RequestParams
    ): ApiResponse<OrderListBean?>

    /**
     * 创建租赁订单
     * @param requestBody 订单参数
     * @return 订单创建结果
     */
    @POST("api/v1/tradecenter/order/rent")
    suspend fun rentOrder(
        @Body requestBody: RequestParams
    ): ApiResponse<OrderResultVO>

    /**
     * 获取租赁商品详情
     * @param requestBody 请求参数
     * @return 商品详情
     */

    @POST("api/v1/gamecenter/account/seat/rent/detail")
    suspend fun getSeatRentDetail(
        @Body requestBody: RequestParams
    ): ApiResponse<GoodsDetailBean>

    /**
     * 开通会员
     * @param requestBody 请求参数
     * @return 会员开通结果
     */
    @POST("api/v1/tradecenter/order/rentMembership")
    suspend fun rentMembership(
        @Body requestBody: RequestParams
    ): ApiResponse<OrderResultVO>


    /**
     * 订单业务封禁检测并保存
     */
    @POST("/api/v1/security/orderBusinessBan/checkSave")
    suspend fun saveOrderBusinessBanCheck(
        @Body requestBody: RequestParams
    ): ApiResponse<OrderCancelVo>


    //封禁用户数据检测
    @POST(" api/v1/security/ban-user-data/check")
    suspend fun checkBanUserData(
        @Body requestBody: RequestParams
    ): ApiResponse<OrderResultVO>

    /**
     * 获取游戏包信息
     * @return 游戏信息
     */
    @POST("api/v1/gamecenter/game-extend/gamePackage")
    suspend fun getGamePackage(
        @Body requestBody: RequestParams
    ): ApiResponse<GameInfoBean>

    /**
     * 获取会员配置信息
     * @param requestBody 请求体
     * @return 会员信息配置
     */
    @POST("/api/v1/marketing/membershipPurchase/infoConfig")
    suspend fun getVipInfoConfig(
        @Body requestBody: RequestBody
    ): ApiResponse<VipInfoConfig>

    /**
     * The response data is typed as Any, so no model is bound and callers must inspect or cast the
     * content themselves to read the flag.
     */
    @POST("api/v1/tradecenter/order/getUserOrderFlag")
    suspend fun getUserOrderFlag(
        @Body requestBody: RequestParams
    ): ApiResponse<Any>

    /**
     * 封禁用户数据解封
     * @param requestBody 请求体
     */
    @POST("api/v1/security/ban-user-data/detail/unban")
    suspend fun unbanUserData(
        @Body requestBody: RequestParams
    ): ApiResponse<Any>

    //查询沙盒策略信息
    @POST("api/v1/security/secureDeviceReport/sandBoxStrategyInfo")
    suspend fun getSandBoxStrategyInfo(
        @Body requestBody: RequestParams
    ): ApiResponse<Any>

    /**
     * 查询会员购买信息
     * @param requestBody 请求体
     * @return 会员购买信息
     */
    @POST("api/v1/marketing/membershipPurchase/userPurchaseInfo")
    suspend fun getUserPurchaseInfo(
        @Body requestBody: RequestBody
    ): ApiResponse<UserVipInfo>
    
    /**
     * 上报沙盒检测信息
     */
    @POST("/api/v1/security/secureDeviceReport/sandBoxInfoReport")
    suspend fun reportSandBoxInfo(
        @Body requestBody: RequestParams
    ): ApiResponse<SandBoxCheckVo>

    /**
     * 沙盒检测信息上报前的检测
     */
    @POST("/api/v1/security/secureDeviceReport/sandBoxInfoReportBefore")
    suspend fun reportSandBoxInfoBefore(
        @Body requestBody: RequestParams
    ): ApiResponse<SandBoxCheckVo>

    /**
     * 查询在售游戏绑定内容列表
     * @param requestBody 请求体
     * @return 内容列表
     */
    @POST("api/v1/customercenter/content-game-bind/saleList")
    suspend fun fetchSaleGameBindList(
        @Body requestBody: RequestParams
    ): ApiResponse<ComplaintReasonListBean>

    /**
     * 获取投诉内容配置
     * @return 投诉内容配置列表
     */

    @POST("api/v1/customercenter/content-config/list")
    suspend fun listContentConfig(
        @Body requestBody: RequestParams
    ): ApiResponse<ComplantListVO>
    /**
     * 获取投诉原因配置
     * @return 投诉原因列表
     */
    @POST("api/v1/customercenter/content-game-bind/list")
    suspend fun listContentGameBind(
        @Body requestBody: RequestParams
    ): ApiResponse<ComplaintReasonListBean>



    /**
     * 提交投诉信息
     * @param requestBody 投诉参数
     */
    @POST("api/v1/customercenter/complain-order/complain")
    suspend fun complainOrder(
        @Body requestBody: RequestParams
    ): ApiResponse<Any>

    /**
     * 获取用户信息
     * @param requestBody 请求体
     * @return 用户信息
     */
    @POST("api/v1/usercenter/getUserInfoByUserId")
    suspend fun getUserInfoByUserId(
        @Body requestBody: RequestBody
    ): ApiResponse<UserInfoBean>

    /**
     * 提交账号费率
     * @param requestBody 请求参数
     * @return 综合价格信息
     */
    @POST("/api/v1/gamecenter/account-rate/submit")
    suspend fun submitAccountRate(
        @Body requestBody: RequestParams
    ): ApiResponse<CompositPriceEntity>

    /**
     * IP 风险检测
     */
    @POST("api/v1/security/ban-ip-device/ip/check")
    suspend fun checkBanIpDevice(
        @HeaderMap headers: Map<String, String>,
        @Body requestBody: RequestBody
    ): ApiResponse<Any>

    /**
     * OBB 转云
     */
    @POST("/api/v1/tradecenter/order/obbToCloud")
    suspend fun convertObbToCloud(
        @Body requestBody: RequestParams
    ): ApiResponse<SandBoxToCloudVo>

    /**
     * 查询优惠券列表
     * @param requestBody 请求参数
     * @return 优惠券列表页面
     */
    @POST("api/v1/marketing/coupon-user-receive/page")
    suspend fun getCouponShelfPage(
        @Body requestBody: RequestParams
    ): ApiResponse<CouponShelfBean>

    /**
     * 获取最优优惠券
     * @param requestBody 请求参数
     * @return 优惠券信息
     */
    @POST("api/v1/marketing/coupon-user-receive/best-discount")
    suspend fun getBestDiscountCoupon(
        @Body requestBody: RequestParams
    ): ApiResponse<CouponBean>

    /**
     * 保存订单挽留优惠券
     * @param requestBody 请求参数
     * @return 优惠券信息
     */
    @POST("api/v1/marketing/coupon-user-receive/saveRetain")
    suspend fun saveCouponRetain(
        @Body requestBody: RequestParams
    ): ApiResponse<CouponBean>


    /**
     * 自动保存优惠券
     * @param requestBody 请求参数
     * @return 保存结果
     */
    @POST("api/v1/marketing/coupon-user-receive/auto-save")
    suspend fun autoSaveCouponReceive(
        @Body requestBody: RequestParams
    ): ApiResponse<com.quamedex.entity.AutoSaveCouponReceiveBean>


    /**
     * 离开订单页接口
     */
    @POST("api/v1/marketing/coupon-user-receive/leave-confirm-order")
    suspend fun leaveConfirmOrder(
        @Body requestBody: RequestParams
    ): ApiResponse<Any>
    /**
     * Holds the shared service instances, so every caller reuses the same proxies and none are
     * rebuilt per request.
     */
    companion object {

    // SYNCHRONIZED mode means the first thread to read the value builds the proxy while concurrent
    // readers wait, and all of them then get that one instance. Nothing is created until a getter
    // is first called.
    private val defaultService: Lazy<OrderApiService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Asks the default manager for an implementation of this interface. The annotated paths
        // above are resolved against whatever base URL and client that manager supplies.
        RetrofitManager.getService(OrderApiService::class.java)
    }

    //java
    private val javaService: Lazy<OrderApiService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Same interface, but built by JavaRetrofitManager. Calls made through this instance go
        // through that manager's configuration rather than the default one.
        JavaRetrofitManager.getService(OrderApiService::class.java)
    }

    // A third lazily built instance, following the same once-only, thread-safe creation rule as
    // the two above.
    private val secondService: Lazy<OrderApiService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built by SecondRetrofitManager, so requests through this instance use that manager's
        // setup instead of the default one.
        SecondRetrofitManager.getService(OrderApiService::class.java)
    }


    // Returns the instance from JavaRetrofitManager. The first call triggers creation, and every
    // later call returns the cached proxy.
    fun getJavaService(): OrderApiService {
        // Reading value is what forces the lazy initializer to run the first time.
        return javaService.value
    }

    // The primary accessor. The properties and functions below all delegate here, so they share
    // this single instance.
    fun getService(): OrderApiService {
        // Triggers lazy creation on first use, and later calls return the same object.
        return defaultService.value
    }

    // Returns the instance from SecondRetrofitManager, created on first request and cached
    // afterwards.
    fun getSecondService(): OrderApiService {
        // Initialized once under the lazy lock, like the other two instances.
        return secondService.value
        }
    // Without @JvmName, this property's getter would compile to getService(), which clashes on the
    // JVM with the function getService() above. Renaming it lets both compile, and Java callers
    // see this property as serviceValue().
    val service: OrderApiService @JvmName("serviceValue") get() = getService()
    // An alias for the default instance. Its getter compiles to getApiService(), so no JVM rename
    // is needed here.
    val apiService get() = getService()
    // Two more aliases for the default instance. Despite its name, getUserService returns the same
    // object as getService, not a separate service. A function named service() can coexist with
    // the property service because Kotlin keeps functions and properties apart.
    fun service() = getService(); fun getUserService() = getService()
    }
}
