/*
 * Receives the result of loading the home Ad Manager interstitial and keeps it in
 * AuthByFingerPrint's static adManagerInterstitial field. After a failure that field is null, so
 * it holds an ad only after a successful load.
 */
package app.ads.callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

public class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

   /**
    * This field is public so that InterstitialFullScreenCallback can reach the activity through
    * this object.
    */
   public final AuthByFingerPrint activity;

    public InterstitialLoadCallback(AuthByFingerPrint activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        Log.i("1111", loadAdError.getMessage());
        AuthByFingerPrint.adManagerInterstitial = null;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        AuthByFingerPrint.adManagerInterstitial = ad;
        Log.i("TAG", "onAdLoaded");
        // The full-screen callback is attached right after the load, before any show, so the
        // dismissal is routed to openMainActivity. It receives this object so it can reach the
        // activity.
        AuthByFingerPrint.adManagerInterstitial.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
    }
}
