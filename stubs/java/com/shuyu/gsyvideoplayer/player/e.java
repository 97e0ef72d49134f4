// A stand-in for GSYVideoPlayer's player factory (obfuscated here as player.e; the library is not on
// Maven Central): remembers which player manager class videos are to use.
package com.shuyu.gsyvideoplayer.player;

public final class e {
    private static Class<?> playManager;

    private e() {
    }

    public static void b(Class<?> manager) {
        playManager = manager;
    }

    public static Class<?> a() {
        return playManager;
    }
}
