// A stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served on Maven Central: it
// loads no ad; every load reports "no ad" through its listener on the main thread.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;

public abstract class PAGAppOpenAd {
    public static void loadAd(String slotId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        PAGNativeAd.post(() -> listener.onError(PAGNativeAd.NO_AD, "no ad"));
    }

    public abstract void setAdInteractionListener(PAGAppOpenAdInteractionListener listener);

    public abstract void show(Activity activity);
}
