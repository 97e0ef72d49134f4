package com.quamedex.libcommon

/** Data that lives only as long as the process. */
object GlobalMemoryDataHelper {
    private var gameCheckEnabled = false

    /** A start through the splash screen turns the running-game check on for this process. */
    @JvmStatic
    fun onSplashStart() {
        gameCheckEnabled = true
    }

    @JvmStatic
    fun isGameCheckEnabled(): Boolean = gameCheckEnabled
}
