/*
 * Checks whether a given user is authenticated and records the answer. It shows the default
 * loading UI and sends the user id and device country as a JSON body, with the cached token as a
 * header. It then stores 1 or 0 under user_authentication_status and, on success, posts the
 * details.
 */
package com.quamedex.moduleuser.ui.vm

import androidx.lifecycle.MutableLiveData
import com.quamedex.moduleuser.vo.AuthenticationBean
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.AppComponent
import com.quamedex.moduleuser.api.UserApiService2
import logger.LogFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class UserShareVM : QuameDexBaseViewModel() {
    val authDetailLiveData = MutableLiveData<AuthenticationBean>()

    fun loadAuthenticateDetail(userIdParam: String) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                //检测用户是否认证
                val headerToken = mapOf("token" to userCache.string("user_token"))
                val paramsJson = JSONObject()
                paramsJson.put("userIdParam", userIdParam)
                paramsJson.put("countryId", AppComponent.deviceInfo().countryId())
                val requestBody = paramsJson.toString().toRequestBody("application/json".toMediaTypeOrNull())
                val response = UserApiService2.serviceA().getUserAuthByUserId(headerToken, requestBody)
                // A successful response with null data counts as unauthenticated and posts
                // nothing, so observers only hear about the positive case.
                if (response.isSuccessful && response.data != null) {
                    //请求认证用户请求成功
                    userCache.put("user_authentication_status", 1)
                    authDetailLiveData.postValue(response.data)
                } else {
                    userCache.put("user_authentication_status", 0)
                }
            }
            // A thrown request only logs a warning; the cached status keeps its previous value.
            onFail {
                LogFactory.warn("check user authentication status fail")
            }
        }
    }
}
