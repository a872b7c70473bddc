/*
 * Receives the result of an Ad Manager interstitial load on the index screen. On success it stores
 * the ad on the activity, attaches IndexManagerInterstitialContentCallback and shows the ad at
 * once. That callback opens the next screen when the ad is dismissed or fails to show. On a failed
 * load the stored ad is cleared and the next screen opens immediately, so each path shown here
 * ends in openNextScreen.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.evvito.securesafefolderlock.evnemex.IndexActivity;

public class IndexAdManagerInterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final IndexActivity indexActivity;
    public IndexAdManagerInterstitialLoadCallback(IndexActivity indexActivity) {

        this.indexActivity = indexActivity;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {

        indexActivity.adManagerInterstitial = interstitialAd;
        Log.i("TAG", "onAdLoaded");
        // Even when no ad arrived, the else branch still moves on, so the user is not left on this
        // screen.
        if (indexActivity.adManagerInterstitial != null) {
            // Attached before show, so the shown, dismissed and failed events all reach it.
            indexActivity.adManagerInterstitial.setFullScreenContentCallback(new IndexManagerInterstitialContentCallback(this));
            indexActivity.adManagerInterstitial.show(indexActivity);
        }
        else {

            indexActivity.openNextScreen();
        }
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        Log.i("TAG",loadAdError.getMessage());
        // The field is cleared before navigating, so it never keeps an ad from an earlier load
        // after a failure.
        indexActivity.adManagerInterstitial=null;
        indexActivity.openNextScreen();
    }
}
