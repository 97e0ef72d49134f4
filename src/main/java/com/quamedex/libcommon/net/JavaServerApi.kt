package com.quamedex.libcommon.net

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** Reports sent to the Java backend (e.g. a failed cookie login). */
interface JavaServerApi {

    @POST("api/v1/system/app/report")
    suspend fun sendReport(@Body requestBody: RequestBody): ApiResponse<Any>

    companion object {
        private val service by lazy { ApiServiceFactory.create<JavaServerApi>() }
        fun service() = service
    }
}
