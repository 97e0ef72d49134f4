package com.quamedex.modulerent.ui.rent

import com.quamedex.libbase.cache.userCache
import com.quamedex.libcommon.AppComponent
import com.quamedex.modulerent.api.RentApiService
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * [RentDetailVM.getChinaGameInfo] [safeCoroutine]：按 gameId 获取游戏扩展信息。
 */
class GetChinaGameInfoAction(
    private val gameId: String,
    private val viewModel: RentDetailVM,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Token and language id travel as headers, while the JSON body carries only gameId.
        val headers = mutableMapOf(
            "token" to userCache.string("user_token"),
            "i-languageId" to AppComponent.getDeviceInfo().languageId,
        )
        val param = JSONObject()
        param.put("gameId", gameId)
        val jsonObject = param.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val resp = RentApiService.create().getGameExtendByGameId(headers, jsonObject)
        // A failed response or null data is dropped silently, with no toast and no post, so
        // chinaGameInfoData keeps its previous value.
        if (resp.isSuccessful) {
            resp.data?.let {
                viewModel.chinaGameInfoData.postValue(it)
            }
        }
    }
}
