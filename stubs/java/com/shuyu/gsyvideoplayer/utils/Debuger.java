// A stand-in for GSYVideoPlayer's Debuger (not on Maven Central): writes the message to the log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public final class Debuger {
    private Debuger() {
    }

    public static void printfLog(String log) {
        Log.d("GSYVideo", log);
    }
}
