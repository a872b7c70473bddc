/*
 * Full-screen callback for the splash interstitial. Once the ad is shown, it clears the shared
 * static ad reference. When the user dismisses the ad, it reaches the splash activity through the
 * load callback and opens the next screen.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.evvito.securesafefolderlock.evnemex.SplashActivity;

public class SplashAdContentCallback extends FullScreenContentCallback {
    /**
     * Load callback that created this object; its activity field is the screen that moves on after
     * dismissal.
     */
    public final SplashAdLoadCallback loadCallback;

    public SplashAdContentCallback(SplashAdLoadCallback splashAdLoadCallback) {
        this.loadCallback = splashAdLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        this.loadCallback.activity.openNextActivity();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared as soon as the ad is shown, because an interstitial ad object is shown once.
        SplashActivity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
