package com.quamedex.moduleindonesiapay.api

import com.quamedex.entity.RechargeSuccessBean
import com.quamedex.libcommon.net.ApiResponse
import com.quamedex.libcommon.net.ApiServiceFactory
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleindonesiapay.vo.RechargePayWayVO
import retrofit2.http.Body
import retrofit2.http.POST

/** Phone-card recharge: the pay way (channel code, currency, card amounts), the card submit and its status. */
interface PhoneCardPayApi {
    companion object {
        private val service by lazy { ApiServiceFactory.createS<PhoneCardPayApi>() }
        fun get() = service
    }

    /** 充值渠道: the phone-card channel and the card amounts it takes */
    @POST("api/v1/financecenter/recharge/phoneCard/payWay")
    suspend fun getPayWay(@Body requestBody: RequestParams): ApiResponse<RechargePayWayVO>

    /** 提交电话卡充值: gives the recharge's tradeNo, checked later by the operator */
    @POST("api/v1/financecenter/recharge/phoneCard/submit")
    suspend fun submitPhoneCard(@Body requestBody: RequestParams): ApiResponse<RechargeSuccessBean>

    /** 充值结果: rechargeStatus 0 pending, 1 paid, 2 refused */
    @POST("api/v1/financecenter/recharge/payInfo")
    suspend fun getRechargePayInfo(@Body requestBody: RequestParams): ApiResponse<RechargeSuccessBean>
}
