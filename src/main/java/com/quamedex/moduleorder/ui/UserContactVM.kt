/*
 * Saves the user's contact details and publishes the outcome in saveResult. saveContact maps the
 * four arguments to request keys and runs the call through launchGo, whose second block posts
 * false.
 */
package com.quamedex.moduleorder.ui

import androidx.lifecycle.MutableLiveData
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleorder.api.OrderApiService

/**
 * 联系人界面
 */
class UserContactVM : QuameDexBaseViewModel() {
    val saveResult = MutableLiveData<Boolean>()

    fun saveContact(email: String, phone: String, software: String, softwareAccount: String) {
        val params = mapOf<String, Any>(
            "email" to email,
            "phone" to phone,
            "software" to software,
            "softwareAccount" to softwareAccount
        )
        launchGo(
            {
                // Posts the response's isSuccessful flag, so saveResult also holds false for an
                // unsuccessful reply, not just for an error.
                saveResult.postValue(
                    OrderApiService.getService().saveUserContactInfo(
                        RequestParams.create(params)
                    ).isSuccessful
                )
            },
            {
                saveResult.postValue(false)
            }
        )
    }
}
