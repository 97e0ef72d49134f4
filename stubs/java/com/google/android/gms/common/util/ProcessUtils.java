package com.google.android.gms.common.util;

import android.app.Application;
import android.os.Build;

/**
 * Stand-in for play-services-basement's ProcessUtils (Google Maven only): the name of the
 * process this code runs in, as the platform reports it.
 */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static String getMyProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try {
            return (String) Class.forName("android.app.ActivityThread").getMethod("currentProcessName").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
