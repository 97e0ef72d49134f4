package com.quamedex.libcommon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.quamedex.libbase.utils.NetUtil
import com.quamedex.libcommon.extension.showToastResId

/** Hears connectivity changes and tells the user when the network is gone. */
class NetMonitorBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == getNetworkChangeAction() && !NetUtil.isNetworkAvailable(context)) {
            showToastResId(R.string.libcommon_network_lost)
        }
    }

    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun getNetworkChangeAction(): String = ConnectivityManager.CONNECTIVITY_ACTION
    }
}
