/*
 * Loads profile-center data for the user and game services and exposes each result through its own
 * LiveData field for the UI to observe. Each loader runs its request inside launchUI and
 * safeCoroutine, with an onFail handler. The authentication check also writes a 1 or 0 flag to
 * userCache, and isUserAuthenticated reads that flag back. So isUserAuthenticated reflects only
 * the last finished check, or false if none has run.
 */
package com.quamedex.moduleuser.ui.vm

import androidx.lifecycle.MutableLiveData
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleuser.api.UserApiService2
import logging.LogFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class ProfileCenterVM : QuameDexBaseViewModel() {
    // Authentication status LiveData
    val authStatus = MutableLiveData<Any?>()

    // Zalo groups LiveData
    val zaloGroups = MutableLiveData<Any?>()

    // Game publish status LiveData
    val gamePublishStatus = MutableLiveData<Any?>()

    // VIP info LiveData
    val vipInfo = MutableLiveData<Any?>()

    /**
     * 检查用户鉴权状态
     */
    fun checkAuthenticationStatus(userIdParam: String) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                // The token is read from the cache on each call, so a token refreshed between
                // calls is picked up.
                val header = mutableMapOf("token" to userCache.string("user_token"))
                val js = JSONObject()
                js.put("userIdParam", userIdParam)
                js.put("countryId", AppComponent.deviceInfo.countryId)
                val body = js.toString().toRequestBody("application/json".toMediaTypeOrNull())
                val service = UserApiService2.createUserService()
                val resp = service.getUserAuthByUserId(header, body)
                // A success flag alone is not enough: null data also counts as unauthenticated,
                // stores 0 and leaves authStatus without a new value.
                if (resp.isSuccessful && resp.data != null) {
                    userCache.put("user_authentication_status", 1)
                    authStatus.postValue(resp.data)
                } else {
                    userCache.put("user_authentication_status", 0)
                }
            }
            // This handler only logs, so the cached flag keeps whatever value it held before the
            // call.
            onFail {
                LogFactory.log("check user authentication status fail")
            }
        }
    }

    /**
     * 检查游戏发布状态
     */
    fun checkGamePublishStatus() {
        // This call does not call loadingUI, unlike the other loaders.
        launchUI {
            safeCoroutine {
                val service = UserApiService2.createGameService()
                val response = service.getGamePublishConfig(RequestParams.build())

                // Null is posted on both the non-success branch and onFail, so observers get an
                // update however the call ends.
                if (response.isSuccessful && response.data != null) {
                    gamePublishStatus.postValue(response.data)
                } else {
                    gamePublishStatus.postValue(null)
                }
            }
            onFail {
                gamePublishStatus.postValue(null)
            }
        }
    }

    /**
     * 加载用户VIP信息
     */
    fun getUserVipInfo() {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                // The map is empty, so the request carries only what RequestParams.build adds by
                // itself.
                val extra = mutableMapOf<String, Any>()
                val service = UserApiService2.createUserService()
                val resp = service.getUserVipPurchaseInfo(RequestParams.build(extra))
                if (resp.isSuccessful && resp.data != null) {
                    vipInfo.postValue(resp.data)
                }
            }
            onFail {
                // VIP info loading failed
            }
        }
    }

    /**
     * 加载Zalo群组信息
     */
    fun getZaloGroups() {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val header = mutableMapOf("token" to userCache.string("user_token"))
                val socialTypes = JSONArray().apply {
                    put(1)
                    put(2)
                }
                val extra = mutableMapOf<String, Any>(
                    "socialTypes" to socialTypes,
                    "versionType" to 4000
                )
                val service = UserApiService2.createUserService()
                val resp = service.getSocialGroupList(header, RequestParams.build(extra))
                // The whole response data is posted, not just the list, but only when that list is
                // present.
                if (resp.isSuccessful && resp.data?.socialGroupList != null) {
                    zaloGroups.postValue(resp.data)
                }
            }
            onFail {
                // Zalo groups loading failed
            }
        }
    }

    /**
     * 检查用户是否已鉴权
     */
    fun isUserAuthenticated(): Boolean {
        // With a default of 0, a user who was never checked reads as not authenticated.
        return userCache.int("user_authentication_status", 0) == 1
    }
}
