package app.ads.helpers;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

/**
 * Full-screen callbacks for ad manager interstitials. The shared reference is cleared as soon as
 * the ad shows, not on dismissal.
 */
public class AdManagerInterstitialCallback extends FullScreenContentCallback {

    /**
     * The load callback argument is ignored.
     */
    public AdManagerInterstitialCallback(AdManagerInterstitialAdLoadCallback adManagerLoadCallback) {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * Because the reference is cleared here, a second showAdManagerInterstitial call made while
     * the ad is on screen finds null and does nothing.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        InterstitialAdManager.adManagerInterstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
