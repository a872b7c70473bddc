/*
 * Follows one Ad Manager interstitial on the unlock screen after InterstitialLoadCallback attaches
 * it. It reaches the AuthByFingerPrint activity through that load callback and sends the user to
 * the main screen when the ad is closed.
 */
package app.ads.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

public class InterstitialFullScreenCallback extends FullScreenContentCallback {

    private final InterstitialLoadCallback loadCallback;

    public InterstitialFullScreenCallback(InterstitialLoadCallback loadCallback){
        super();
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        AuthByFingerPrint authByFingerPrintActivity = loadCallback.activity;
        authByFingerPrintActivity.openMainActivity();
    }

    /**
     * This only logs; openMainActivity is not called on this path.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * The shared static reference is cleared as soon as the ad shows, because an interstitial ad
     * object can be shown only once. Showing another one needs a new load.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        AuthByFingerPrint.adManagerInterstitial = null;
        Log.d("TAG", "The ad was shown.");
    }
}
