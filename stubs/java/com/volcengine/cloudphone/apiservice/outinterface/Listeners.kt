// Stand-ins for Volcengine's player listeners (see com/volcengine/cloudgame/VeGameEngine.java).
package com.volcengine.cloudphone.apiservice.outinterface

import com.volcengine.androidcloud.common.model.StreamStats
import com.volcengine.cloudcore.common.mode.LocalStreamStats

interface IGamePlayerListener {
    fun onServiceInit()
    fun onPlaySuccess(roundId: String?, clarityId: Int, extraMap: Map<*, *>?, gameId: String?, reservedId: String?)
    fun onQueueUpdate(list: List<*>?)
    fun onQueueSuccessAndStart(i: Int)
    fun onNetworkChanged(i: Int)
    fun onError(i: Int, s: String?)
    fun onWarning(i: Int, s: String?)
}

interface IStreamListener {
    fun onDetectDelay(i: Long)
    fun onFirstAudioFrame(s: String?)
    fun onFirstRemoteVideoFrame(s: String?)
    fun onLocalStreamStats(localStreamStats: LocalStreamStats?)
    fun onNetworkQuality(i: Int)
    fun onPodExit(i: Int, s: String?)
    fun onStreamConnectionStateChanged(i: Int)
    fun onStreamPaused()
    fun onStreamResumed()
    fun onStreamStarted()
    fun onStreamStats(streamStats: StreamStats?)
    fun onRotation(rotation: Int)
}
