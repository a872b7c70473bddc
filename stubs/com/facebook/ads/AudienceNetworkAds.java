/* Stand-in for Facebook Audience Network (not served): loads deliver an empty ad on the main looper; see InterstitialAd. */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        // This only sets a flag, while the SDK really initializes itself.
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
