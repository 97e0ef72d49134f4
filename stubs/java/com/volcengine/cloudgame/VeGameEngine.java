// A stand-in for Volcengine's cloud-game engine (not on Maven Central): there is no cloud service
// to reach, so preparing it does nothing and a start reports the service not available.
package com.volcengine.cloudgame;

import android.content.Context;
import com.volcengine.cloudphone.apiservice.outinterface.IGamePlayerListener;

public final class VeGameEngine {
    /** The code a start fails with: no cloud service. */
    public static final int ERROR_SERVICE_UNAVAILABLE = 40000;
    private static final VeGameEngine INSTANCE = new VeGameEngine();
    private static boolean debug;
    private int status = 1;

    private VeGameEngine() {
    }

    public static VeGameEngine getInstance() {
        return INSTANCE;
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    /** 1 until prepared, then 2. */
    public int getStatus() {
        return status;
    }

    /** No device was assigned. */
    public String getDeviceId() {
        return null;
    }

    public void prepare(Context context) {
        status = 2;
    }

    public void start(GamePlayConfig config, IGamePlayerListener listener) {
        listener.onError(ERROR_SERVICE_UNAVAILABLE, "Cloud game service not available");
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
    }
}
