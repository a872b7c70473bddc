package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.evvito.securesafefolderlock.evnemex.IndexActivity.IndexAdHolder;

/**
 * Full-screen callback for IndexActivity's AdMob interstitial. It reaches the activity through
 * IndexAdHolder.
 */
public class IndexInterstitialContentCallback extends FullScreenContentCallback {
    public final IndexAdHolder indexAdHolder;

    public IndexInterstitialContentCallback(IndexAdHolder indexAdHolder) {

        this.indexAdHolder = indexAdHolder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        // The next screen opens on dismissal, or when the ad fails to show.
        indexAdHolder.indexActivity.openNextScreen();

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
        indexAdHolder.indexActivity.interstitialAd = null;
        indexAdHolder.indexActivity.openNextScreen();
    }

    /**
     * The field is cleared once the ad is shown, so the same ad is not shown a second time.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        indexAdHolder.indexActivity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
