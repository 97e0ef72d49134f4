// A stand-in for GSYVideoPlayer's VideoAllCallBack (not on Maven Central): the player events its
// callers listen to.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onClickBlank(String url, Object... objects);
}
