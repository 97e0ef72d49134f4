/*
 * Declares the Retrofit suspend endpoints for social, Google, TikTok and phone sign-in, SMS code
 * sending and login counting, each posting a RequestParams body and returning an ApiResponse;
 * callers reach the implementation through getService.
 */
package com.quamedex.modulelogin.api

import com.quamedex.libcommon.net.ApiResponse
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.modulelogin.vo.LoginResultBean
import com.quamedex.modulelogin.vo.UserAuthVO
import kotlin.LazyThreadSafetyMode
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths that begin with a slash, as the SMS and phone sign-in calls do, resolve against the host
 * root in Retrofit, while the others resolve against the base URL's path.
 */
interface LoginApiService {

    /**
     * 社交登录
     */
    @POST("api/v1/logincenter/login/doAuthLogin")
    suspend fun authLogin(@Body requestBody: RequestParams): ApiResponse<LoginResultBean>

    /**
     * 谷歌登录
     */
    @POST("api/v1/logincenter/login/doGoogleAuthLogin")
    suspend fun googleLogin(@Body requestBody: RequestParams): ApiResponse<LoginResultBean>

    /**
     * 抖音登录
     */
    @POST("api/v1/logincenter/login/doTikTokAuthLogin")
    suspend fun tikTokLogin(@Body requestBody: RequestParams): ApiResponse<LoginResultBean>


    /**
     * 获取短信验证码
     */
    @POST("/api/v1/logincenter/login/phone/vcode/send/sms")
    suspend fun sendSmsCode(@Body requestBody: RequestParams): ApiResponse<Any>

    /**
     * 手机号登录
     */
    @POST("/api/v1/logincenter/login/doAppPhoneLogin")
    suspend fun appPhoneLogin(@Body requestBody: RequestParams): ApiResponse<UserAuthVO>

    /**
     * 获取登录人数
     */
    @POST("api/v1/logincenter/login/getCountLogin")
    suspend fun getLoginCount(@Body requestBody: RequestParams): ApiResponse<Any>

    companion object {

        // Built once, on first access and under a lock; this is the instance that getService hands
        // out.
        private val service2: LoginApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
        {
            createLoginApiService2()
        }

        @get:JvmName("lazyService") private val service: LoginApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
        {
            createLoginApiService()
        }

        fun getService() = service2
    }
}
