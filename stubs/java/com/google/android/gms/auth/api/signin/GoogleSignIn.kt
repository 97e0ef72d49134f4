// A stand-in for Google Sign-In (play-services-auth, Google Maven only): a sign-in service with no
// Google account on the device. Its sign-in intent reaches no account picker, and an answer never
// holds an account: status 12501, sign-in cancelled.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent

class ApiException(val statusCode: Int) : Exception("$statusCode: sign-in cancelled")

class GoogleSignInAccount(val idToken: String?)

class GoogleSignInClient internal constructor(private val context: Context) {
    val signInIntent: Intent get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.packageName)
}

object GoogleSignIn {
    @JvmStatic fun getClient(context: Context): GoogleSignInClient = GoogleSignInClient(context)

    /** The account an answer carries; there never is one. */
    @JvmStatic fun getSignedInAccountFromIntent(data: Intent?): GoogleSignInAccount = throw ApiException(12501)
}
