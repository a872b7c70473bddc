/*
 * Audience Network listener for the middle screen's interstitial. It shows the ad as soon as it
 * loads. It calls openMainActivity both when loading fails and when the user dismisses the ad, so
 * either path ends on the main screen. Click, impression and display events are only logged.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.evvito.securesafefolderlock.evnemex.AdsInMiddleActivity;

public class AdsInterstitialListener implements InterstitialAdListener {
    public final AdsInMiddleActivity activity;

    public AdsInterstitialListener(AdsInMiddleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A load error is not retried; the user is sent on without an ad.
        activity.openMainActivity();
        Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
        // Relies on activity.fbInterstitial being the ad this listener was registered on in
        // AdsInterstitialConfigListener.
        activity.fbInterstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("TAG", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TAG", "Interstitial ad impression logged!");
    }


    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        activity.openMainActivity();
        // Interstitial dismissed callback
        Log.e("TAG", "Interstitial ad dismissed.");
    }
}
