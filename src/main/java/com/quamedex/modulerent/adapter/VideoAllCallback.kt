/*
 * Player callback that overrides only onPrepared; every other event keeps GSYSampleCallBack's
 * behaviour.
 */
package com.quamedex.modulerent.adapter

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class VideoAllCallback : GSYSampleCallBack() {
    override fun onPrepared(url: String?, vararg objects: Any?) {
        // 准备完成时不做处理
    }
}
