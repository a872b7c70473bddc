/* Stand-in for Google Mobile Ads (play-services-ads, not served): loads deliver an empty ad on the main looper; see FullScreenAd. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd extends FullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        // The orientation and the other arguments are ignored, and the load never fails, unlike
        // the SDK's.
        deliver(new AppOpenAd(), callback);
    }

    public void show(Activity activity) {
        showThen(activity, null);
    }

    public abstract static class AppOpenAdLoadCallback implements FullScreenAd.LoadCallback<AppOpenAd> {
        @Override
        public void onAdLoaded(AppOpenAd ad) {
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
