package com.quamedex.modulemoney.api

import com.quamedex.entity.money.MakeMoneyHomeConfigVo
import com.quamedex.libcommon.net.ApiResponse
import com.quamedex.libcommon.net.ApiServiceFactory
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.modulemoney.bean.MakeMoneyConfigVo
import com.quamedex.modulemoney.bean.MyAmountPageVo
import com.quamedex.modulemoney.bean.MyAmountVo
import retrofit2.http.Body
import retrofit2.http.POST

/** The make-money wallet: watch-video coins, the day's exchange rate, coin exchange and withdrawal. */
interface MakeMoneyApi {
    companion object {
        private val service by lazy { ApiServiceFactory.createS<MakeMoneyApi>() }
        fun getInstance() = service
    }

    /** 看视频配置: reward per video, watched today, daily limit */
    @POST("api/v1/marketing/activityForWallet/daysChangeValue")
    suspend fun getDaysChangeValue(@Body requestBody: RequestParams): ApiResponse<MakeMoneyHomeConfigVo>

    /** 赚钱配置: getSuccess 1 when the day's ratio is new to the user */
    @POST("api/v1/marketing/activityForWallet/config")
    suspend fun getMakeMoneyConfig(@Body requestBody: RequestParams): ApiResponse<MakeMoneyConfigVo>

    @POST("api/v1/marketing/activityForWallet/checkLookVideo")
    suspend fun checkLookVideo(@Body requestBody: RequestParams): ApiResponse<MakeMoneyHomeConfigVo>

    @POST("api/v1/marketing/activityForWallet/myAmount")
    suspend fun getMyAmount(@Body requestBody: RequestParams): ApiResponse<MyAmountVo>

    @POST("api/v1/marketing/activityForWallet/flow/page")
    suspend fun getMyAmountPage(@Body requestBody: RequestParams): ApiResponse<MyAmountPageVo>

    @POST("api/v1/marketing/activityForWallet/coinExchange")
    suspend fun coinExchange(@Body requestBody: RequestParams): ApiResponse<Any>

    @POST("api/v1/marketing/activityForWallet/lookVideoGetGold")
    suspend fun lookVideoGetGold(@Body requestBody: RequestParams): ApiResponse<Any>

    @POST("api/v1/marketing/activityForWallet/withdrawToBalance")
    suspend fun withdrawToBalance(@Body requestBody: RequestParams): ApiResponse<Any>
}
