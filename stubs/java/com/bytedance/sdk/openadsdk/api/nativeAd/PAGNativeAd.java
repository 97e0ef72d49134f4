// A stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served on Maven Central: it
// loads no ad; every load reports "no ad" through its listener on the main thread.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;

public abstract class PAGNativeAd {
    /** The error code every load reports. */
    public static final int NO_AD = 20001;

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static void loadAd(String slotId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        post(() -> listener.onError(NO_AD, "no ad"));
    }

    public abstract PAGNativeAdData getNativeAdData();

    public abstract void registerViewForInteraction(ViewGroup container, List<? extends View> clickViews,
            List<? extends View> creativeViews, View dislikeView, PAGNativeAdInteractionListener listener);
}
