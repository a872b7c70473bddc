/* Stand-in for Facebook Audience Network (not served): loads deliver an empty ad on the main looper; see InterstitialAd. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
