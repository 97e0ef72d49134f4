package com.quamedex.modulelogin.ui

import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.EventCodeEnum
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.manager.EventReportManager
import com.quamedex.libcommon.net.ApiResponse
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.utils.CountryUtils
import com.quamedex.modulelogin.R
import com.quamedex.modulelogin.api.LoginApiService
import com.quamedex.modulelogin.vo.LoginResultBean
import com.quamedex.modulelogin.vo.UserAuthVO
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Signs in with a Facebook, Google or TikTok credential or a phone and SMS code. A successful
 * sign-in saves the server's token under userCache "user_token" (what the login gate and every
 * request read) with the user's fields, then posts loginSuccess.
 */
class LoginVM : QuameDexBaseViewModel() {

    val loginSuccess = MutableLiveData<Boolean>()

    fun loginWithFacebookToken(token: String, source: String, from: Int) =
        login(source, from) { LoginApiService.getService().authLogin(RequestParams.create(mapOf("token" to token, "source" to source))) }

    fun loginWithGoogleToken(token: String, source: String, from: Int) =
        login(source, from) { LoginApiService.getService().googleLogin(RequestParams.create(mapOf("token" to token, "source" to source))) }

    fun loginWithTikTokCode(code: String, source: String, from: Int) =
        login(source, from) { LoginApiService.getService().tikTokLogin(RequestParams.create(mapOf("authCode" to code, "source" to source))) }

    fun loginWithPhone(phone: String, code: String, source: String, from: Int) = login(source, from) {
        val params = mapOf("phone" to phone.replace(" ", ""), "code" to code, "countryCode" to CountryUtils.getCountryCode(false), "source" to source)
        LoginApiService.getService().appPhoneLogin(RequestParams.create(params))
    }

    private fun login(source: String, from: Int, call: suspend () -> ApiResponse<*>) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val result = call()
                val bean = when (val d = result.data) {
                    is UserAuthVO -> LoginResultBean(d.token, d.userId, phone = d.phone, newUser = d.newUser)
                    else -> d as LoginResultBean?
                }
                if (result.isSuccessful && !bean?.token.isNullOrEmpty()) {
                    saveLogin(bean!!)
                    trackClick("ug_login_success", source)
                    loginSuccess.postValue(true)
                } else {
                    showNonEmptyToast(result.message)
                }
            }
            onFail { showToastResId(R.string.str_login_failure) }
        }
    }

    private fun saveLogin(bean: LoginResultBean) {
        userCache.put("user_token", bean.token)
            .put("user_id", bean.userId)
            .put("user_name", bean.nickName)
            .put("user_photo_img", bean.avatar)
            .put("user_phone", bean.phone)
            .put("user_has_phone", !bean.phone.isNullOrEmpty())
        EventTracking.setUserIdToTrackingLibs()
        LiveEventBus.get<Boolean>("login_or_exit_refresh_event").post(true)
        LiveEventBus.get<Boolean>("refresh_person_info_event").post(true)
    }

    fun reportEvent(userId: String?, code: EventCodeEnum) =
        EventReportManager.reportEvent(null, code.name, mapOf("userId" to userId))

    fun trackClick(event: String, source: String?, channel: String? = null) =
        EventTracking.eventReport(event, mapOf("source" to source, "channel" to channel))
}
