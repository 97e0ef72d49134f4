package com.quamedex.libbase.extension

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.provider.Settings

/** Height of the status bar in pixels, from the system's status_bar_height dimension (0 if none). */
fun statusBarHeight(): Int {
    val res = Resources.getSystem()
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) res.getDimensionPixelSize(id) else 0
}

fun getStatusBarHeight(): Int = statusBarHeight()

/** Height of the screen in pixels. */
fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

fun getScreenHeight(): Int = screenHeight()

/** The device's ANDROID_ID. */
@SuppressLint("HardwareIds")
fun Context.deviceId(): String? = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
