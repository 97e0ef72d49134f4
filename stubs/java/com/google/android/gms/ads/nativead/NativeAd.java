// A stand-in for Google Mobile Ads (play-services-ads), not served on Maven Central: it loads no
// ad; every load reports "no ad" (LoadAdError) on the main thread.
package com.google.android.gms.ads.nativead;

/** A loaded native ad; the stand-in never loads one, so nothing creates this. */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract void destroy();
}
