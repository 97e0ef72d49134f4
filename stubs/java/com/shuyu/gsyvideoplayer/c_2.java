// A stand-in for GSYVideoPlayer's manager under a shortened name its callers use: q() is
// GSYVideoManager.instance().
package com.shuyu.gsyvideoplayer;

public final class c_2 {
    private c_2() {
    }

    public static GSYVideoManager q() {
        return GSYVideoManager.instance();
    }
}
