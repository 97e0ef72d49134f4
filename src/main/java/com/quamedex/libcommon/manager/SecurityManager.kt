package com.quamedex.libcommon.manager

import java.io.File

/**
 * The device check before an order or a game start: code 0 lets it go on; 1 means the device is
 * rooted, after which the caller asks the server whether the user may order.
 */
object SecurityManager {
    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")

    fun checkSecurity(gameId: String, orderId: String, startGameType: Int = 0, callback: (Int, String) -> Unit) {
        if (suPaths.any { File(it).exists() }) callback(1, "rooted device") else callback(0, "ok")
    }
}
