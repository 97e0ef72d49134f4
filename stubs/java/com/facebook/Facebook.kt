// A stand-in for the Facebook SDK's core types (facebook-core). The real facebook-login 17.0.0 AAR
// is served, but it pulls facebook-core/-common/-bolts, legacy-support-v4, browser, installreferrer,
// activity 1.2.0 and fragment 1.3.0, and its LoginManager needs an SDK initialised with the app's
// Facebook app id and Facebook's servers. This sign-in service is a plain stand-in: no Facebook app,
// so a sign-in is never completed.
package com.facebook

import android.content.Intent

class FacebookException(message: String?) : RuntimeException(message)

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

/** Hands an activity result to the callbacks registered with it. */
interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic fun create(): CallbackManager = com.facebook.login.LoginManager.Callbacks()
    }
}

class AccessToken(val token: String)
