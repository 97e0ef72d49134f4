/*
 * Configures a coroutine request that asks the server whether the device's country is banned, and
 * reports the outcome as a code on accountInfoData. The loading UI is shown only when
 * startGameType is 2021. A banStatus of 1 posts 1. Every other outcome, including a non-success
 * response, null data or the onFail path, posts 2 when startGameType is 2021 and 3 otherwise.
 */
package com.quamedex.modulerent.ui.rent

import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.coroutine.RetrofitCoroutineDSL
import com.quamedex.libcommon.AppComponent
import com.quamedex.modulerent.api.RentApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * [RentDetailVM.checkIpIsProhibited] 的 RetrofitCoroutineDSL 配置。
 */
class CheckIpIsProhibitedLaunch(
    private val startGameType: Int,
    private val viewModel: RentDetailVM,
) : (RetrofitCoroutineDSL) -> Unit {
    override fun invoke(ui: RetrofitCoroutineDSL) {
        if (startGameType == 2021) {
            ui.loadingUI(viewModel.defUI)
        }
        ui.safeCoroutine {
            val headers = mutableMapOf(
                "token" to userCache.string("user_token"),
            )
            val param = JSONObject()
            param.put("countryId", AppComponent.getDeviceInfo().countryId)
            val jsonObject = param.toString().toRequestBody("application/json".toMediaTypeOrNull())
            val resp = RentApiService.create().checkBanIpDevice(headers, jsonObject)
            if (resp.isSuccessful && resp.data != null) {
                // The data is parsed again from its string form, and optInt gives 0 when banStatus
                // is absent, so a missing field counts as not banned.
                val json = JSONObject(resp.data.toString())
                if (json.optInt("banStatus") == 1) { //禁止
                    viewModel.accountInfoData.postValue(1)
                } else {
                    if (startGameType == 2021) {
                        viewModel.accountInfoData.postValue(2)
                    } else {
                        viewModel.accountInfoData.postValue(3)
                    }
                }
            } else {
                if (startGameType == 2021) {
                    viewModel.accountInfoData.postValue(2)
                } else {
                    viewModel.accountInfoData.postValue(3)
                }
            }
        }
        // This mirrors the non-success branch, so the same 2 or 3 code is posted whether the call
        // errors or the server rejects it.
        ui.onFail { ex ->
            if (startGameType == 2021) {
                viewModel.accountInfoData.postValue(2)
            } else {
                viewModel.accountInfoData.postValue(3)
            }
        }
    }
}
