/*
 * Load callback for the splash interstitial ad. A failed load clears the shared static ad and
 * opens the next screen at once. A loaded ad is stored in that static field and shown over the
 * splash activity. It is then given a content callback, which opens the next screen when the user
 * dismisses the ad.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.evvito.securesafefolderlock.evnemex.SplashActivity;

public class SplashAdLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final SplashActivity activity;

    public SplashAdLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("TAG", loadAdError.getMessage());
        // The static field is cleared here, so after a failed load it holds no ad.
        SplashActivity.interstitialAd = null;
        this.activity.openNextActivity();
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
        SplashActivity.interstitialAd = adManagerInterstitialAd;
        Log.i("TAG", "onAdLoaded");
        if (SplashActivity.interstitialAd != null) {
            SplashActivity.interstitialAd.show(activity);
        } else {
            activity.openNextActivity();
        }
        // The content callback gets this load callback, and through it the activity whose next
        // screen is opened on dismissal.
        SplashActivity.interstitialAd.setFullScreenContentCallback(new SplashAdContentCallback(this));
    }
}
