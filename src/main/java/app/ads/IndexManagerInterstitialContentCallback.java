package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for IndexActivity's Ad Manager interstitial. It reaches the activity
 * through the load callback that created it.
 */
public class IndexManagerInterstitialContentCallback extends FullScreenContentCallback {
    public final IndexAdManagerInterstitialLoadCallback loadCallback;

    public IndexManagerInterstitialContentCallback(IndexAdManagerInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        // The next screen opens after the user closes the ad, or when it fails to show.
        loadCallback.indexActivity.openNextScreen();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
        loadCallback.indexActivity.adManagerInterstitial = null;
        loadCallback.indexActivity.openNextScreen();
    }

    /**
     * The field is cleared once the ad is shown, so the same ad is not shown again.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        loadCallback.indexActivity.adManagerInterstitial = null;
        Log.d("TAG", "The ad was shown.");
    }
}
