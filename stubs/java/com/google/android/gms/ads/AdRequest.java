// A stand-in for Google Mobile Ads (play-services-ads), not served on Maven Central: it loads no
// ad; every load reports "no ad" (LoadAdError) on the main thread.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
