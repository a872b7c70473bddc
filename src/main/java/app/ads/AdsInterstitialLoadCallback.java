/*
 * Receives the result of loading a Google Mobile Ads interstitial for AdsInMiddleActivity and
 * stores it in the activity's adMobInterstitial field, or null on failure. On success it attaches
 * an AdmobInterstitialCallback, which reaches the same activity through this object.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evvito.securesafefolderlock.evnemex.AdsInMiddleActivity;

public class AdsInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdsInMiddleActivity activity;

    public AdsInterstitialLoadCallback(AdsInMiddleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Handle the error
        Log.i("TAG1", loadAdError.getMessage());

        // Null marks that no ad is ready; the error details are only logged.
        activity.adMobInterstitial = null;

        String error =
                String.format(
                        "domain: %s, code: %d, message: %s",
                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // Storing the ad on the activity is what lets showInterstitial receive it later;
        // AdmobInterstitialCallback resets the field after dismissal or a failure to show.
        activity.adMobInterstitial = interstitialAd;
        Log.i("TAG1", "onAdLoaded");

        // Set the FullScreenContentCallback on the interstitialAd
        interstitialAd.setFullScreenContentCallback(new AdmobInterstitialCallback(this));
    }
}
