/*
 * Receives the result of an AdMob interstitial load on the main screen. On success it stores the
 * ad on the activity and attaches an InterstitialCallback but does not show the ad. On failure it
 * sets the stored ad to null.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evvito.securesafefolderlock.evnemex.MainActivity;

public class MainInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity mainActivity;
    public MainInterstitialLoadCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        mainActivity.admobInterstitialAd = interstitialAd;
        Log.i("TAG", "onAdLoaded");

        // InterstitialCallback is given this object, through which mainActivity can be reached.
        mainActivity.admobInterstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        Log.i("1111",loadAdError.getMessage());
        mainActivity.admobInterstitialAd=null;
    }
}
