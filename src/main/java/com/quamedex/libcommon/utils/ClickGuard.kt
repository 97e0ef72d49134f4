package com.quamedex.libcommon.utils

import android.os.SystemClock

/** Drops a click that comes within [INTERVAL] ms of the last one let through. */
object ClickGuard {
    private const val INTERVAL = 500L
    private var lastClick = 0L

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < INTERVAL) return true
        lastClick = now
        return false
    }
}
