/*
 * Exposes three account requests to the UI through LiveData fields that observers watch. Each
 * request method shows the loading UI, sends an empty RequestParams through UserApiService2 and
 * posts the response data. getUserInfo also stores the user as JSON under "user_info".
 * getCachedUserInfo reads that entry back without any request, so it returns whatever the last
 * successful fetch wrote.
 */
package com.quamedex.moduleuser.ui.logout

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.UserInfoBean
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libbase.utils.GsonUtils
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleuser.api.UserApiService2

class LogoutAccountVM : QuameDexBaseViewModel() {

    /**
     * Receives the data from cancelUserStatus, or null when the call is unsuccessful or its data
     * is null.
     */
    val logoutResult = MutableLiveData<String?>()
    /**
     * Follows the same rule as logoutResult, but is fed by uncancelUserStatus.
     */
    val cancelResult = MutableLiveData<String?>()
    val userInfoLiveData = MutableLiveData<UserInfoBean?>()
    fun cancelLogoutAccount(){
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                UserApiService2.getInstance()
                    .uncancelUserStatus(
                        RequestParams.create()
                    )
                    .let {
                        // Any non-success is posted as null, so observers cannot tell a failed
                        // request from an empty body.
                        if (it.isSuccessful() && it.data != null) {
                            cancelResult.postValue(it.data)
                        } else {
                            cancelResult.postValue(null)
                        }
                    }
            }
            onFail {
                cancelResult.postValue(null)
            }
        }
    }

    fun getCachedUserInfo(): UserInfoBean? {
        val cacheUserInfo = userCache.string("user_info")
        // TextUtils.isEmpty is true for both a null and an empty string, so a missing entry
        // returns null instead of being parsed.
        return if (TextUtils.isEmpty(cacheUserInfo)) {
            null
        } else {
            GsonUtils.fromJson(cacheUserInfo, UserInfoBean::class.java)
        }
    }

    fun getUserInfo(){
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                UserApiService2.getInstance()
                    .getUserInfoByUserId(
                        RequestParams.create()
                    )
                    .let {
                        // This request has no else branch and no onFail block, so a failed fetch
                        // posts nothing and leaves the cache unchanged.
                        if (it.isSuccessful() && it.data != null) {
                            // The cache is written before the post, so an observer that calls
                            // getCachedUserInfo on this update reads the same user.
                            userCache.put("user_info",GsonUtils.toJson(it.data!!))
                            userInfoLiveData.postValue(it.data!!)
                        }
                    }
            }
        }
    }
    fun logoutAccount(){
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                UserApiService2.getInstance()
                    .cancelUserStatus(
                        RequestParams.create()
                    )
                    .let {
                        if (it.isSuccessful() && it.data != null) {
                            logoutResult.postValue(it.data)
                        } else {
                            logoutResult.postValue(null)
                        }
                    }
            }
            onFail {
                logoutResult.postValue(null)
            }
        }
    }

}
