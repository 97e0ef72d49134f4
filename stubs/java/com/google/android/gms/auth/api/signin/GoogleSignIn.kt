// A stand-in for Google Sign-In (play-services-auth, Google Maven only): a sign-in service with no
// Google account on the device. Its sign-in intent opens SignInHubActivity, which answers at once
// as a device without Google's services does: RESULT_CANCELED, no account (status 12501).
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

class ApiException(val statusCode: Int) : Exception("$statusCode: sign-in cancelled")

class GoogleSignInAccount(val idToken: String?)

class GoogleSignInClient internal constructor(private val context: Context) {
    val signInIntent: Intent get() = Intent(context, SignInHubActivity::class.java)
}

/** The sign-in screen: with no Google services to ask, the sign-in is cancelled. */
class SignInHubActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}

object GoogleSignIn {
    @JvmStatic fun getClient(context: Context): GoogleSignInClient = GoogleSignInClient(context)

    /** The account an answer carries; there never is one. */
    @JvmStatic fun getSignedInAccountFromIntent(data: Intent?): GoogleSignInAccount = throw ApiException(12501)
}
