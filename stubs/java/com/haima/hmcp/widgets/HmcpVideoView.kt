// A stand-in for Haima's cloud-game video view (see com/haima/hmcp/HmcpManager.kt): an empty view
// with no stream to play.
package com.haima.hmcp.widgets

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.haima.hmcp.beans.IntentExtraData
import com.haima.hmcp.beans.UserInfo
import com.haima.hmcp.listeners.HmcpPlayerListener

class HmcpVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var listener: HmcpPlayerListener? = null
    fun setHmcpPlayerListener(l: HmcpPlayerListener?) { listener = l }
    fun setUserInfo(info: UserInfo?) {}
    fun setConfigInfo(config: String?) {}
    fun setExtraData(data: IntentExtraData?) {}
    /** No cloud service: the player tells its listener the play failed. */
    fun play(bundle: Bundle? = null) { listener?.onPlayerError("-1", "Haima cloud service not available") }
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onRestart(delay: Int) {}
    fun onDestroy() {}
}
