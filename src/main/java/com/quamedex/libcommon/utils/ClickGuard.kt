package com.quamedex.libcommon.utils

import android.os.SystemClock

/**
 * Drops a click that comes within [INTERVAL] ms after the last one let through. A check repeated in
 * the same tap (no time between them) lets it through again.
 */
object ClickGuard {
    private const val INTERVAL = 500L
    private var lastClick = 0L

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick in 1 until INTERVAL) return true
        lastClick = now
        return false
    }
}
