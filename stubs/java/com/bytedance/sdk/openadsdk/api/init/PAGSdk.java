// A stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served on Maven Central: it
// loads no ad; every load reports "no ad" through its listener on the main thread.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;

public class PAGSdk {
    public interface PAGInitCallback {
        void success();
        void fail(int code, String message);
    }

    /** No SDK to start: reports failure. */
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        PAGNativeAd.post(() -> callback.fail(PAGNativeAd.NO_AD, "no ad SDK"));
    }
}
