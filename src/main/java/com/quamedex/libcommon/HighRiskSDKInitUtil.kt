package com.quamedex.libcommon

import android.app.Application
import android.content.Context

/**
 * SDKs that may only start after the splash screen: the application records itself at start, and
 * the splash's end (first one only) starts them.
 */
object HighRiskSDKInitUtil {
    private var application: Application? = null
    private var splashFinished = false

    @JvmStatic
    fun initWhenApplicationCreated(app: Application) {
        application = app
    }

    @JvmStatic
    fun initWhenSplashFinish(context: Context) {
        if (splashFinished) return
        splashFinished = true
        if (application == null) application = context.applicationContext as? Application
    }
}
