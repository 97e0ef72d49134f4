package com.quamedex.moduleweb.api

import com.quamedex.entity.UserInfoBean
import com.quamedex.libcommon.net.ApiResponse
import com.quamedex.libcommon.net.ApiServiceFactory
import com.quamedex.libcommon.net.RequestParams
import retrofit2.http.Body
import retrofit2.http.POST

/** The web screens' calls: the signed-in user's info. */
interface WebApiService {
    @POST("api/v1/usercenter/getUserInfoByUserId")
    suspend fun fetchUserInfo(@Body requestBody: RequestParams): ApiResponse<UserInfoBean>

    companion object {
        fun create(): WebApiService = ApiServiceFactory.create()
    }
}
