package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCallback extends FullScreenContentCallback {
    public final MainInterstitialLoadCallback loader;

    public InterstitialCallback(MainInterstitialLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed
        Log.d("TAG", "The ad was dismissed.");
        // Only dismissal navigates onward; a failure to show does not call goToAuthScreen.
        loader.mainActivity.goToAuthScreen();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * The activity's reference is cleared once shown, so this instance is not shown again.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Make sure to set your reference to null so you don't
        // show it a second time.
        loader.mainActivity.admobInterstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
