/*
 * Declares the Retrofit endpoints for the recharge backend: looking up the pay flag, placing a
 * recharge, reporting app logs, sending the Google Play purchase callback and listing in-app
 * products. Each call is a suspend POST that takes a RequestParams body and returns an ApiResponse
 * wrapper, so callers must run it from a coroutine.
 */
package com.quamedex.modulegooglepay.api

import com.quamedex.entity.GooglePayList
import com.quamedex.entity.RechargeSuccessBean
import com.quamedex.libcommon.net.ApiResponse
import com.quamedex.libcommon.net.RequestParams
import kotlin.LazyThreadSafetyMode
import retrofit2.http.Body
import retrofit2.http.POST

interface GooglePayService {
    @POST("api/v1/financecenter/recharge/getUserPayFlag")
    suspend fun getUserPayFlag(@Body requestBody: RequestParams): ApiResponse<Any>

    @POST("api/v1/financecenter/recharge/pay")
    suspend fun pay(@Body requestBody: RequestParams): ApiResponse<RechargeSuccessBean>

    @POST("api/v1/financecenter/google-play/app/log/report")
    suspend fun reportAppLog(@Body requestBody: RequestParams): ApiResponse<Any>

    @POST("api/v1/financecenter/recharge/callback/googleplay")
    suspend fun rechargeCallback(@Body requestBody: RequestParams): ApiResponse<RechargeSuccessBean>

    @POST("api/v1/financecenter/google-play/inappproducts")
    suspend fun getInAppProducts(@Body requestBody: RequestParams): ApiResponse<GooglePayList>

    companion object {
        // Created on first access only; SYNCHRONIZED makes concurrent first callers wait, and all
        // of them receive the same instance.
        val service: GooglePayService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceInitializer()
        }
    }
}
