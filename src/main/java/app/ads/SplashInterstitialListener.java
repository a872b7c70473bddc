/*
 * Audience Network listener for the splash interstitial. It shows the ad as soon as it loads. It
 * calls openNextActivity both after a load error and after the user dismisses the ad, so the
 * splash screen is left either way. Click, impression and display events are only logged.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.evvito.securesafefolderlock.evnemex.SplashActivity;

public class SplashInterstitialListener implements InterstitialAdListener {
    public final SplashActivity activity;

    public SplashInterstitialListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load is not retried; the user moves on without an ad.
        activity.openNextActivity();
        Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
        // Relies on activity.fbInterstitialAd being the ad this listener was registered on in
        // SplashInterstitialConfigListener.
        activity.fbInterstitialAd.show();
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
        activity.openNextActivity();

        // Interstitial dismissed callback
        Log.e("TAG", "Interstitial ad dismissed.");
    }
}
