package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.evvito.securesafefolderlock.evnemex.SplashActivity;

public class SplashOpenAdCallback extends FullScreenContentCallback {
    public final SplashActivity.InterstitialLoadCallback owner;

    public SplashOpenAdCallback(SplashActivity.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed
        Log.d("TAG", "The ad was dismissed.");
        // Only dismissal moves on; a failure to show does not call openNextActivity.
        owner.outer.openNextActivity();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * The static reference is cleared once shown, so this instance is not shown again.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Make sure to set your reference to null so you don't
        // show it a second time.
        SplashActivity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }


}
