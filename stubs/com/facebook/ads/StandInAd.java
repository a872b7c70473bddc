/* Stand-in for Facebook Audience Network (not served): loads deliver an empty ad on the main looper; see InterstitialAd. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What the stand-in ads share: a load reports to its listener on the main looper, loaded unless a
 * test set {@link #failLoads}.
 */
public abstract class StandInAd implements Ad {
    public static volatile boolean failLoads;
    private final String placementId;
    boolean loaded;

    protected StandInAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void destroy() {
        loaded = false;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    void load(final AdListener listener) {
        final StandInAd ad = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = !failLoads;
                if (listener == null) return;
                if (loaded) listener.onAdLoaded(ad);
                else listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
