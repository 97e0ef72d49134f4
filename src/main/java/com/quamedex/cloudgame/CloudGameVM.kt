package com.quamedex.cloudgame

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.CloudGameLoginInfoVo
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.ApiResponse
import com.quamedex.libcommon.net.ApiServiceFactory
import com.quamedex.libcommon.net.RequestParams
import retrofit2.http.Body
import retrofit2.http.POST

/** The cloud-game calls: the order's cloud sign-in and what the player reports back. */
interface CloudGameApiService {
    @POST("api/v1/gamecenter/cloud-game/getLoginInfo")
    suspend fun getLoginInfo(@Body body: RequestParams): ApiResponse<CloudGameLoginInfoVo>

    @POST("api/v1/gamecenter/cloud-game/reportError")
    suspend fun reportError(@Body body: RequestParams): ApiResponse<Any>

    @POST("api/v1/gamecenter/cloud-game/saveReservedId")
    suspend fun saveReservedId(@Body body: RequestParams): ApiResponse<Any>

    @POST("api/v1/gamecenter/cloud-game/reportPlaySuccess")
    suspend fun reportPlaySuccess(@Body body: RequestParams): ApiResponse<Any>

    @POST("api/v1/gamecenter/cloud-game/reportCloudId")
    suspend fun reportCloudId(@Body body: RequestParams): ApiResponse<Any>
}

class CloudGameVM : QuameDexBaseViewModel() {
    val sourceTag = "cloud_game"
    val reservedIdResult = MutableLiveData<Boolean>()
    val cidUploadResult = MutableLiveData<Boolean>()
    val loginInfoResult = MutableLiveData<CloudGameLoginInfoVo>()
    private val api by lazy { ApiServiceFactory.create<CloudGameApiService>() }

    private fun call(block: suspend () -> Unit) = launchUI { safeCoroutine { block() } }

    /** The order's cloud sign-in; an error message from the server is shown. */
    fun fetchLoginInfo(orderId: String, deviceId: String) = call {
        val r = api.getLoginInfo(RequestParams.create(mapOf("orderId" to orderId, "deviceId" to deviceId)))
        if (r.isSuccessful && r.data != null) loginInfoResult.postValue(r.data) else showNonEmptyToast(r.message)
    }

    fun reportError(orderId: String, cloudCode: String, codeMessage: String, deviceId: String?, sourceTag: String) = call {
        api.reportError(RequestParams.create(mapOf("orderId" to orderId, "cloudCode" to cloudCode, "codeMessage" to codeMessage,
            "deviceId" to deviceId, "sourceTag" to sourceTag)))
    }

    fun saveReservedId(reservedId: String?) = call {
        reservedIdResult.postValue(api.saveReservedId(RequestParams.create(mapOf("reservedId" to reservedId))).isSuccessful)
    }

    fun reportPlaySuccess(orderId: String, reservedId: String?, deviceId: String?) = call {
        api.reportPlaySuccess(RequestParams.create(mapOf("orderId" to orderId, "reservedId" to reservedId, "deviceId" to deviceId)))
    }

    fun reportCloudId(orderId: String, cid: String, playTIm: Int) = call {
        cidUploadResult.postValue(api.reportCloudId(RequestParams.create(mapOf("orderId" to orderId, "cid" to cid, "playTime" to playTIm))).isSuccessful)
    }
}

/** Stops the loading view's animation. */
internal fun View.stopAnimation() = clearAnimation()
