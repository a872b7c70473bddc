/*
 * Handles what happens after a Google Mobile Ads interstitial that AdsInterstitialLoadCallback
 * attached is shown. Whether the ad is dismissed or fails to show, it clears the activity's
 * adMobInterstitial reference and calls openMainActivity, so both outcomes leave the middle
 * screen.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdmobInterstitialCallback extends FullScreenContentCallback {
    public final AdsInterstitialLoadCallback loader;

    public AdmobInterstitialCallback(AdsInterstitialLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing the field first means the activity no longer holds an ad that has already been
        // used.
        loader.activity.adMobInterstitial = null;
        // Called when fullscreen content is dismissed
        Log.d("TAG1", "The ad was dismissed.");
        loader.activity.openMainActivity();

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        loader.activity.adMobInterstitial = null;
        // Called when fullscreen content failed to show
        Log.d("TAG1", "The ad failed to show.");

        loader.activity.openMainActivity();


    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG1", "The ad was shown.");
    }
}
