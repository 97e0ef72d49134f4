// A stand-in for Haima's cloud-game SDK (com.haima.hmcp, not on Maven Central): an engine with no
// cloud service behind it, so its set-up reports that the service is not available.
package com.haima.hmcp

import android.content.Context
import android.os.Bundle
import com.haima.hmcp.listeners.OnInitCallBackListener

class HmcpManager private constructor() {
    /** No cloud device is ever assigned. */
    val cloudId: String? get() = null

    fun init(bundle: Bundle, context: Context, callback: OnInitCallBackListener) =
        callback.fail("Haima cloud service not available")

    companion object {
        const val ACCESS_KEY_ID = "accessKeyId"
        const val CHANNEL_ID = "channelId"
        private val shared by lazy { HmcpManager() }
        @JvmStatic fun getInstance(): HmcpManager = shared
    }
}
