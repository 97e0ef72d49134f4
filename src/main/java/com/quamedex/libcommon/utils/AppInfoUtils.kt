package com.quamedex.libcommon.utils

import android.os.Build
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.InternationalApplication

/** Facts about this app and device that requests and pages report. */
object AppInfoUtils {
    /** The distribution channel of this build: the Google Play build. */
    private const val CHANNEL = "googlePlay"

    @JvmStatic
    fun getChannel(): String = CHANNEL

    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE

    @JvmStatic
    fun apiLevel(): Int = Build.VERSION.SDK_INT

    @JvmStatic
    fun getUserAgent(): String =
        "internation/${InternationalApplication.getVersionName()} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) $CHANNEL"

    /** Marks a visitor who has not logged in: the device's id. */
    @JvmStatic
    fun getMarkId(): String = AppComponent.deviceInfo.deviceInstanceId
}
