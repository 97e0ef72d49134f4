package com.quamedex.libcommon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.quamedex.libbase.utils.NetUtil
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.manager.ActivityManagerHolder

/**
 * Hears connectivity changes: posts networkChangedToConnected while the network is there, and tells
 * the user when it is gone.
 */
class NetMonitorBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != getNetworkChangeAction()) return
        if (NetUtil.isNetworkAvailable(context)) {
            ActivityManagerHolder.post("networkChangedToConnected", true)
        } else {
            showToastResId(R.string.libcommon_network_lost)
        }
    }

    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun getNetworkChangeAction(): String = ConnectivityManager.CONNECTIVITY_ACTION
    }
}
