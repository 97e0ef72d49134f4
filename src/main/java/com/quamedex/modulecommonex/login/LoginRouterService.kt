/*
 * Declares the login provider. It can open login with a route path and Bundle, or with an event
 * category and source string, and it can log out.
 */
package com.quamedex.modulecommonex.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.quamedex.libcommon.tracking.JJEventAnalytics

interface LoginRouterService : IProvider {
    fun navigateToLogin(postCardPath: String?, postCardBundle: Bundle?)
    /** The login page with no destination to resume, as openPhoneLoginActivity. */
    fun navigateToLogin(ec: JJEventAnalytics.EventCategory, extras: String) = openPhoneLoginActivity(ec, extras)
    fun logout()
    /**
     * from defaults to 0, which lets the default navigateToLogin call this with only two
     * arguments.
     */
    fun openPhoneLoginActivity(
        ec: JJEventAnalytics.EventCategory,
        source: String,
        from: Int = 0
    )
}
