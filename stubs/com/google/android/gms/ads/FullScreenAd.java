/* Stand-in for Google Mobile Ads (play-services-ads, not served): loads deliver an empty ad on the main looper; see FullScreenAd. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Shared part of the full-screen stand-ins (interstitial, rewarded, app-open). A load delivers,
 * on the main looper, an ad that shows nothing; show() then reports shown and dismissed on the
 * main looper, so the app's own after-ad paths run. A test may set {@link #failLoads} to reach the
 * failure paths instead.
 */
public abstract class FullScreenAd {
    public static volatile boolean failLoads;
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Posts a loaded ad, or a no-fill error when loads fail. */
    public static <T> void deliver(final T ad, final LoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failLoads) {
                    callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }

    protected void showThen(Activity activity, final Runnable whileShown) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback c = callback;
                if (c != null) c.onAdShowedFullScreenContent();
                // whileShown runs between the two callbacks in the same posted task, so dismissed
                // follows at once, while the SDK waits for the user to close the ad.
                if (whileShown != null) whileShown.run();
                c = callback;
                if (c != null) c.onAdDismissedFullScreenContent();
            }
        });
    }

    /** What the load callbacks of each ad type have in common. */
    public interface LoadCallback<T> {
        void onAdLoaded(T ad);

        void onAdFailedToLoad(LoadAdError error);
    }
}
