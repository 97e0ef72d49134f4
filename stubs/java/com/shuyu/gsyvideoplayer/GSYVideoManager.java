// A stand-in for GSYVideoPlayer's GSYVideoManager (the library is not on Maven Central; no video
// engine is rebuilt): the global mute switch and the players it was asked to release, pause or
// resume, which are the ones set up on screen (StandardGSYVideoPlayer).
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private boolean needMute;

    protected GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /** Stops what is playing. */
    public void stop() {
        StandardGSYVideoPlayer.pauseAll();
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer.releaseAll();
    }

    public static void onPause() {
        StandardGSYVideoPlayer.pauseAll();
    }

    public static void onResume() {
        StandardGSYVideoPlayer.resumeAll();
    }
}
