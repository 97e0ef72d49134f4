// A stand-in for the Facebook SDK's LoginManager (see com/facebook/Facebook.kt): with no Facebook
// app to sign in through, every sign-in ends cancelled.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {
    internal class Callbacks : CallbackManager {
        val callbacks = mutableListOf<FacebookCallback<LoginResult>>()
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
    }

    private var manager: Callbacks? = null

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        manager = (callbackManager as Callbacks).also { it.callbacks += callback }
    }

    /** No Facebook app: the sign-in is not completed. */
    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) {
        manager?.callbacks?.toList()?.forEach { it.onCancel() }
    }

    fun logOut() {}

    companion object {
        private val shared by lazy { LoginManager() }
        @JvmStatic fun getInstance(): LoginManager = shared
    }
}
