// A stand-in for GSYVideoPlayer's manager under a shortened name its callers use: t() is
// GSYVideoManager.releaseAllVideos().
package com.shuyu.gsyvideoplayer;

public final class c {
    private c() {
    }

    public static void t() {
        GSYVideoManager.releaseAllVideos();
    }
}
