// A stand-in for GSYVideoPlayer's PlayerFactory (the library is not on Maven Central): remembers
// which player manager class videos are to use.
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {
    private static Class<?> playManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
