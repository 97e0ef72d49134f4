package com.quamedex.libcommon.net

import com.quamedex.entity.RentMoneyRange
import retrofit2.http.Body
import retrofit2.http.POST

/** Upload token, pay method and app configuration. */
interface TokenApiService {

    @POST("api/v1/system/qiniu/token")
    suspend fun getQiNiuToken(@Body requestBody: RequestParams): ApiResponse<QiNiuToken>

    @POST("api/v1/financecenter/recharge/pay-method")
    suspend fun getPayMethod(@Body requestBody: RequestParams): ApiResponse<PayMethod>

    @POST("api/v1/financecenter/recharge/pay-method")
    suspend fun fetchPayMethods(@Body requestBody: RequestParams): ApiResponse<PayMethod>

    @POST("api/v1/system/app/config")
    suspend fun getAppConfig(@Body requestBody: RequestParams): ApiResponse<AppConfig>

    data class QiNiuToken(val accessToken: String?)
    data class PayMethod(val payViaCode: Int)
    data class AppConfig(val rentMoneyRanges: List<RentMoneyRange>?)

    companion object {
        private val service by lazy { ApiServiceFactory.create<TokenApiService>() }
        fun service() = service
        fun get() = service
        fun instance() = service
        fun create() = service
    }
}
