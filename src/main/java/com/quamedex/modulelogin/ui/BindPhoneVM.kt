/*
 * Runs the SMS-code and phone-binding requests for AuthBindPhoneActivity and reports outcomes
 * through toasts and two LiveData values that the activity observes. Both requests strip spaces
 * from the phone number and send the country code from CountryUtils.
 */
package com.quamedex.modulelogin.ui

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.libcommon.utils.CountryUtils
import com.quamedex.modulelogin.R
import com.quamedex.modulelogin.api.LoginApiService

class BindPhoneVM : QuameDexBaseViewModel() {

    /**
     * Posted true only after the server accepts the SMS request; the activity starts its countdown
     * on each post.
     */
    private val smsSent = MutableLiveData<Boolean>()
    /**
     * Carries the server message after a successful bind, or an empty string when the message is
     * null.
     */
    private val bindResult = MutableLiveData<String>()

    fun getBindResult() = bindResult
    fun getSmsSent() = smsSent

    fun sendSMSCode(phoneNumber: String) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val param = mutableMapOf<String, Any>()
                param["addFrom"] = AppComponent.getDeviceInfo().getAddFrom()
                // Spaces are removed, so "138 0000 0000" is sent as "13800000000".
                param["phone"] = phoneNumber.replace(" ", "")
                param["countryCode"] = CountryUtils.getCountryCode(false)
                // countryId is sent with the same value as countryCode.
                param["countryId"] = CountryUtils.getCountryCode(false)
                val result = LoginApiService.getService().sendSmsCode(RequestParams.create(param))
                if (result.isSuccessful) {
                    // An empty server message falls back to the local sent text; a non-empty one
                    // is shown as it is.
                    if (TextUtils.isEmpty(result.message)) {
                        showToastResId(R.string.str_sms_code_has_been_sent)
                    } else {
                        showNonEmptyToast(result.message)
                    }
                    smsSent.postValue(true)
                } else {
                    showNonEmptyToast(result.message)
                }
            }
            // onFail gives this launch its own failure toast.
            onFail {
                showToastResId(R.string.str_sms_code_sent_failed)
            }
        }
    }

    /** Binds the phone to the signed-in user: the phone sign-in with the user's token binds it. */
    fun bindPhone(phoneNumber: String, code: String) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val phone = phoneNumber.replace(" ", "")
                val param = mapOf("phone" to phone, "code" to code, "countryCode" to CountryUtils.getCountryCode(false))
                val result = LoginApiService.getService().appPhoneLogin(RequestParams.create(param))
                if (result.isSuccessful) {
                    // Caches the number and the has-phone flag before posting, so the cache is
                    // already updated when the activity reacts and finishes.
                    userCache.put("user_phone", phone).put("user_has_phone", true)
                    bindResult.postValue(result.message.orEmpty())
                } else {
                    showNonEmptyToast(result.message)
                }
            }
        }
    }
}
