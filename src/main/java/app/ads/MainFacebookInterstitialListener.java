/*
 * Listens to a Facebook Audience Network interstitial on the main screen. Only dismissal does more
 * than log: it sends the user on through goToAuthScreen. onAdLoaded does not show the ad, and
 * errors are logged without any navigation.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.evvito.securesafefolderlock.evnemex.MainActivity;

public class MainFacebookInterstitialListener implements InterstitialAdListener {
    public final MainActivity mainActivity;

    public MainFacebookInterstitialListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        Log.e("TAG", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e("TAG", "Interstitial ad dismissed.");
        // Navigation waits until the user has closed the ad.
        mainActivity.goToAuthScreen();
    }

    /**
     * Unlike the index screen's listener, an error here does not navigate.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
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
