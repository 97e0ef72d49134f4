// A stand-in for Google Mobile Ads (play-services-ads), not served on Maven Central: it loads no
// ad; every load reports "no ad" (LoadAdError) on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    /** The error every load reports. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) { super(code, message, domain); }

    public static void noAd(java.util.function.Consumer<LoadAdError> to) {
        new Handler(Looper.getMainLooper()).post(() -> to.accept(new LoadAdError(ERROR_CODE_NO_FILL, "no ad", "stand-in")));
    }
}
