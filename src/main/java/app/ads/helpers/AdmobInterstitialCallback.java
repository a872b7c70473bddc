package app.ads.helpers;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen callbacks for ads from loadInterstitial. The shared reference is cleared once the ad
 * can no longer be shown.
 */
public class AdmobInterstitialCallback extends FullScreenContentCallback {

    /**
     * The load callback argument is neither stored nor used.
     */
    public AdmobInterstitialCallback(InterstitialAdLoadCallback interstitialLoadCallback) {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.
        InterstitialAdManager.interstitialAd = null;
        Log.d("TAG1", "The ad was dismissed.");
    }

    /**
     * The reference is also cleared on a failed show, so showInterstitial does nothing until a new
     * load succeeds.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        InterstitialAdManager.interstitialAd = null;
        Log.d("TAG1", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("TAG1", "The ad was shown.");
    }
}
