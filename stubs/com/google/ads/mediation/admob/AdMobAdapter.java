/* Stand-in for Google Mobile Ads (play-services-ads, not served): loads deliver an empty ad on the main looper; see FullScreenAd. */
package com.google.ads.mediation.admob;

/** Only its class is named, as the key of a network-extras bundle. */
public final class AdMobAdapter {
}
