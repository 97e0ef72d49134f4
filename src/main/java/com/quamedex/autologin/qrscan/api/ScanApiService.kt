package com.quamedex.autologin.qrscan.api

import com.quamedex.libcommon.net.ApiResponse
import com.quamedex.libcommon.net.RequestParams
import kotlin.LazyThreadSafetyMode
import retrofit2.http.Body
import retrofit2.http.POST

interface ScanApiService {

    @POST("api/v1/gamecenter/account-scan/scan")
    suspend fun scanAccount(
        @Body requestBody: RequestParams
    ): ApiResponse<Any>

    /**
     * Built on the first getService call and shared afterwards; SYNCHRONIZED makes concurrent
     * first callers get the same instance.
     */
    companion object {
        @get:JvmName("lazyService") private val service by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createScanService()
        }

        fun getService(): ScanApiService {
            return service
        }
    }
}
