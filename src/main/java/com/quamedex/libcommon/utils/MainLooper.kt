package com.quamedex.libcommon.utils

import android.os.Handler
import android.os.Looper

/** A handler on the main thread: post queues, runOnUiThread runs at once when already there. */
class MainLooper private constructor() : Handler(Looper.getMainLooper()) {

    fun runOnUiThread(block: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) block.run() else post(block)
    }

    companion object {
        private val looper by lazy { MainLooper() }

        @JvmStatic
        fun getInstance(): MainLooper = looper
    }
}
