// A stand-in for Google Mobile Ads (play-services-ads), not served on Maven Central: it loads no
// ad; every load reports "no ad" (LoadAdError) on the main thread.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdError error) {}
    public void onAdShowedFullScreenContent() {}
}
