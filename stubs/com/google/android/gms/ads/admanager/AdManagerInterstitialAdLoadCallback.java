/* Stand-in for Google Mobile Ads (play-services-ads, not served): loads deliver an empty ad on the main looper; see FullScreenAd. */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback implements FullScreenAd.LoadCallback<AdManagerInterstitialAd> {
    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
