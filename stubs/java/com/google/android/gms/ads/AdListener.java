// A stand-in for Google Mobile Ads (play-services-ads), not served on Maven Central: it loads no
// ad; every load reports "no ad" (LoadAdError) on the main thread.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdLoaded() {}
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdOpened() {}
    public void onAdImpression() {}
}
