// A stand-in for Volcengine's cloud-game engine (not on Maven Central): there is no cloud service
// to reach, so preparing it does nothing.
package com.volcengine.cloudgame;

import android.content.Context;

public final class VeGameEngine {
    private static final VeGameEngine INSTANCE = new VeGameEngine();
    private static boolean debug;

    private VeGameEngine() {
    }

    public static VeGameEngine getInstance() {
        return INSTANCE;
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public void prepare(Context context) {
    }
}
