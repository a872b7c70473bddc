/*
 * Keeps the most recently loaded AdMob and Ad Manager interstitials in two static fields shared
 * across screens. The load methods start an asynchronous SDK load whose callback fills or clears
 * the field and attaches a full-screen callback that clears it again after showing or dismissal;
 * the show methods display whatever the field holds. showForAdNetwork picks which one to show from
 * AdConfigHelper.getAdNetwork.
 */
package app.ads.helpers;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {
    public static AdManagerInterstitialAd adManagerInterstitialAd;
    public static InterstitialAd interstitialAd;

    /**
     * Returns the field's value at the moment this call returns, not the ad being requested, which
     * arrives later in onAdLoaded.
     */
    public static AdManagerInterstitialAd loadAdManagerInterstitial(Activity activity, String adUnitId) {
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(activity, adUnitId, adRequest, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd2) {
                adManagerInterstitialAd = interstitialAd2;
                Log.i("AdsFullScreen", "onAdLoaded");
                // Its callback nulls the field once the ad is shown, so it is not shown twice.
                interstitialAd2.setFullScreenContentCallback(new AdManagerInterstitialCallback(this));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("AdsFullScreen", loadAdError.getMessage());
                // Clearing on failure keeps the show methods from replaying an older ad.
                adManagerInterstitialAd = null;
            }
        });
        return adManagerInterstitialAd;
    }

    public static InterstitialAd loadInterstitial(Activity activity, String adUnitId) {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(activity, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
                        interstitialAd = interstitialAd1;
                        Log.i("AdsFullScreen", "onAdLoaded");

                        // Its callback nulls the field on dismissal or when showing fails.
                        interstitialAd1.setFullScreenContentCallback(
                                new AdmobInterstitialCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("AdsFullScreen", loadAdError.getMessage());
                        interstitialAd = null;

                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());

                    }
                });

        // Same rule as above: the result is the field at return time, not the ad this load will
        // deliver.
        return interstitialAd;
    }


    public static void showAdManagerInterstitial(Activity activity) {
        // Does nothing when no Ad Manager ad is loaded.
        if (adManagerInterstitialAd != null) {
            adManagerInterstitialAd.show(activity);

        }
    }


    public static void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    /**
     * Shows the interstitial of the network that the remote config chose: the shared AdMob or Ad
     * Manager one, or the screen's own Audience Network ad.
     */
    public static void showForAdNetwork(Activity activity, com.facebook.ads.InterstitialAd facebookAd) {
        String network = AdConfigHelper.getAdNetwork(activity);
        // Value "admob_admanger" shows the Ad Manager ad, "fb" the passed Audience Network ad, and
        // any other value, including "admob", the AdMob ad.
        if (network.equals("admob_admanger")) {
            showAdManagerInterstitial(activity);
        } else if (network.equals("fb")) {
            FacebookAdHelper.showInterstitial(facebookAd);
        } else {
            showInterstitial(activity);
        }
    }





}
