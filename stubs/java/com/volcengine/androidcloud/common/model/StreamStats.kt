// A stand-in for Volcengine's stream statistics (see com/volcengine/cloudgame/VeGameEngine.java).
package com.volcengine.androidcloud.common.model

class StreamStats(
    val decoderOutputFrameRate: Int = 0, val stallCount: Int = 0, val receivedResolutionHeight: Int = 0,
    val receivedResolutionWidth: Int = 0, val rendererOutputFrameRate: Int = 0, val receivedAudioBitRate: Int = 0,
    val receivedVideoBitRate: Int = 0,
)
