// A stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not served on Maven Central: it
// loads no ad; every load reports "no ad" through its listener on the main thread.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;

/** What a loaded native ad shows; the stand-in never loads one, so nothing creates this. */
public interface PAGNativeAdData {
    enum PAGNativeMediaType { PAGNativeMediaTypeImage, PAGNativeMediaTypeVideo }

    interface Image { String getImageUrl(); }

    String getTitle();
    String getDescription();
    String getButtonText();
    Image getIcon();
    PAGNativeMediaType getMediaType();
    View getAdLogoView();
    View getMediaView();
}
