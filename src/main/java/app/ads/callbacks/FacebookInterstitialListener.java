/*
 * Receives Audience Network interstitial events for the AuthByFingerPrint unlock screen. Every
 * event is logged, and only the dismissal moves the flow on, by calling openMainActivity.
 */
package app.ads.callbacks;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

public class FacebookInterstitialListener implements InterstitialAdListener {

    private final AuthByFingerPrint activity;

    public FacebookInterstitialListener(AuthByFingerPrint activity){
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("TAG", "Interstitial ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("TAG", "Interstitial ad failed to load: " + error.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("TAG", "Interstitial ad dismissed.");
        // onError only logs. From this listener, openMainActivity is reached only after the
        // interstitial was shown and then closed.
        activity.openMainActivity();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "Interstitial ad displayed.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TAG", "Interstitial ad impression logged!");
    }
}
