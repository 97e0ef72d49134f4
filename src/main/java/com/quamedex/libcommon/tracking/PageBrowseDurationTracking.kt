package com.quamedex.libcommon.tracking

import android.os.SystemClock

/**
 * How long a page (by key) was in sight: visible periods add up until [finishTracking] hands the
 * total, in ms, to its callback and forgets the key.
 */
object PageBrowseDurationTracking {
    private val shownSince = HashMap<String, Long>()
    private val total = HashMap<String, Long>()

    fun pageVisible(key: String) {
        shownSince[key] = SystemClock.elapsedRealtime()
    }

    fun pageInvisible(key: String) {
        val since = shownSince.remove(key) ?: return
        total[key] = (total[key] ?: 0L) + SystemClock.elapsedRealtime() - since
    }

    fun finishTracking(key: String, callback: (Long) -> Unit) {
        total.remove(key)?.let(callback)
    }
}
