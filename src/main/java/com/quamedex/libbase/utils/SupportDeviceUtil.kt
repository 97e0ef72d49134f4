package com.quamedex.libbase.utils

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

object SupportDeviceUtil {
    /**
     * Stops the finalizer watchdog, which on some OPPO devices kills the app with a
     * TimeoutException when a finalize() runs long. Does nothing where the runtime has none.
     */
    fun fixOppoTimeoutException() {
        try {
            val type = Class.forName("java.lang.Daemons\$FinalizerWatchdogDaemon")
            val instance = type.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
            type.superclass!!.getDeclaredMethod("stop").apply { isAccessible = true }.invoke(instance)
        } catch (ignored: Throwable) {
        }
    }

    /** Gives the WebView of each process other than the main one its own data directory (Android 9+). */
    fun setWebViewSuffix(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        val process = Application.getProcessName()
        if (process != null && process != context.packageName) WebView.setDataDirectorySuffix(process)
    }
}
