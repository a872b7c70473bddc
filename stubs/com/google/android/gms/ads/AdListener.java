/* Stand-in for Google Mobile Ads (play-services-ads, not served): loads deliver an empty ad on the main looper; see FullScreenAd. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
