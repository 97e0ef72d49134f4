package com.quamedex.libcommon.manager

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.signin.ApiException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.quamedex.libcommon.AppComponent

/** Start-up of the app's services: fills the device information every request carries. */
object ServiceInitManager {
    @JvmStatic
    fun init(application: Application) {
        AppComponent.initDeviceInfo(application)
    }

    /**
     * Google sign-in through [activity]: [callback] gets (1, id token) for an account, else
     * (0, "status: message").
     */
    @JvmStatic
    fun registerGoogleLogin(activity: ComponentActivity, callback: (Int, String) -> Unit): ActivityResultLauncher<Intent> {
        val client = GoogleSignIn.getClient(activity)
        googleIntent = { client.signInIntent }
        return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                callback(1, GoogleSignIn.getSignedInAccountFromIntent(result.data).idToken.orEmpty())
            } catch (e: ApiException) {
                callback(0, e.message.orEmpty())
            }
        }
    }

    private var googleIntent: () -> Intent? = { null }

    @JvmStatic
    fun launchGoogleLogin(launcher: ActivityResultLauncher<Intent>) {
        googleIntent()?.let { launcher.launch(it) }
    }
}
