/* Stand-in for Google Mobile Ads (play-services-ads, not served): loads deliver an empty ad on the main looper; see FullScreenAd. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback implements FullScreenAd.LoadCallback<RewardedAd> {
    @Override
    public void onAdLoaded(RewardedAd ad) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
