// Stand-ins for Haima's SDK listeners (see com/haima/hmcp/HmcpManager.kt).
package com.haima.hmcp.listeners

import com.haima.hmcp.beans.Message
import com.haima.hmcp.enums.CloudPlayerKeyboardStatus
import com.haima.hmcp.enums.ErrorType
import com.haima.hmcp.enums.NetWorkState

interface OnInitCallBackListener {
    fun success()
    fun fail(msg: String)
}

interface HmcpPlayerListener {
    fun onPlayerError(errorCode: String?, detail: String?)
    fun onCloudDeviceStatus(s: String?)
    fun HmcpPlayerStatusCallback(callback: String?)
    fun onSwitchConnectionCallback(oldProtocolType: Int, newProtocolType: Int)
    fun onMessage(message: Message?)
    fun onError(type: ErrorType?, errorInfo: String?)
    fun onExitQueue()
    fun onInputMessage(s: String?)
    fun onPlayStatus(state: Int, delay: Long, message: String?)
    fun onNetworkChanged(netWorkState: NetWorkState?)
    fun onAccProxyConnectStateChange(connectState: Int)
    fun onInputDevice(type: Int, code: Int)
    fun onCloudPlayerKeyboardStatusChanged(cloudPlayerKeyboardStatus: CloudPlayerKeyboardStatus?)
    fun onSceneChanged(s: String?)
    fun onPermissionNotGranted(s: String?)
    fun onInterceptIntent(s: String?)
    fun onSuccess()
}
