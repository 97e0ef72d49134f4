package com.quamedex.libbase.utils

import android.content.Context
import android.net.ConnectivityManager

@Suppress("DEPRECATION")
object NetUtil {
    private fun active(context: Context) =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    /** True when a network is connected. */
    fun isNetworkAvailable(context: Context): Boolean = active(context)?.isConnected == true

    /** True when the connected network is Wi-Fi. */
    fun isWifi(context: Context): Boolean =
        active(context)?.let { it.isConnected && it.type == ConnectivityManager.TYPE_WIFI } == true
}
