package com.quamedex.modulerent.adapter

/**
 * Only onPrepared is overridden, and it does nothing.
 */
class VideoAllCallback : p9.b() {
    override fun onPrepared(url: String?, vararg objects: Any?) {
        // 准备完成时不做处理
    }
}
