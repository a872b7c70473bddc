/*
 * Listens to a Facebook Audience Network interstitial on the index screen. The ad is shown as soon
 * as it loads. The next screen opens either after the user dismisses the ad or when an error is
 * reported, so the activity moves on whether or not an ad appears. The remaining callbacks only
 * log.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.evvito.securesafefolderlock.evnemex.IndexActivity;

public class IndexFacebookInterstitialListener implements InterstitialAdListener {
    public final IndexActivity indexActivity;
    public IndexFacebookInterstitialListener(IndexActivity indexActivity) {
        this.indexActivity = indexActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        Log.e("TAG", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        indexActivity.openNextScreen();
        Log.e("TAG", "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        indexActivity.openNextScreen();
        // Navigation comes before this log, so the error message is written after openNextScreen
        // has been called.
        Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
        // Shows the ad held in the activity's fbInterstitial field rather than the Ad argument, so
        // that field must point to the ad this listener was attached to.
        indexActivity.fbInterstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d("TAG", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d("TAG", "Interstitial ad impression logged!");
    }
}
