/*
 * Receives the result of an Ad Manager interstitial load started by MainAdsConfigListener and
 * keeps it in MainActivity's static adManagerInterstitialAd field, or null on failure. On success
 * it attaches a MainInterstitialCallback. That callback clears the field once the ad is shown and
 * calls goToAuthScreen on dismissal.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.evvito.securesafefolderlock.evnemex.MainActivity;

public class MainAdManagerLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final MainActivity activity;

    public MainAdManagerLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        Log.i("1111", loadAdError.getMessage());
        MainActivity.adManagerInterstitialAd = null;
    }

    @Override
    public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
        MainActivity.adManagerInterstitialAd = interstitialAd;
        Log.i("TAG", "onAdLoaded");
        MainActivity.adManagerInterstitialAd.setFullScreenContentCallback(new MainInterstitialCallback(this));
    }
}
