/*
 * Runs when a remote config task completes and sets up the fake lock cover screen's ads. The
 * "banner" value shows either the AdMob or the Facebook banner view and loads into it. The
 * "interstitial" value is recorded through AdConfigHelper, then the matching interstitial is
 * loaded. Both steps run whether or not the fetch succeeded, and any unmatched value falls back to
 * AdMob.
 */
package app.lock.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.appLock.FakeLockCoverPagerActivity;

import app.ads.helpers.AppLog;

public class FakeLockCoverAdsListener implements OnCompleteListener<Boolean> {
    public final FakeLockCoverPagerActivity activity;

    public FakeLockCoverAdsListener(FakeLockCoverPagerActivity fakeLockCoverPagerActivity) {
        activity = fakeLockCoverPagerActivity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // A failed task skips only this log line.
        if (task.isSuccessful()) {
            AppLog.logBoolean("Config params updated: ", task.getResult(), "TAG");
        }
        /* Read the ad configuration
         *  and set the configured ad at runtime.
         */
        {
            // Banner ad set at runtime
            String bannerAdConfig = activity.remoteConfig.getString("banner");

            if (bannerAdConfig.equals("admob")) {
                //admob banner ad set
                activity.admobBannerView.setVisibility(View.VISIBLE);
                activity.fbBannerView.setVisibility(View.GONE);
                // Posting defers the load to the view's message queue, after this callback
                // finishes.
                activity.admobBannerView.post(new FakeLockCoverBannerRunnable(activity));
            } else if (bannerAdConfig.equals("admob_admanger")) {
                //admob admanger banner ad set
                activity.admobBannerView.setVisibility(View.VISIBLE);
                activity.fbBannerView.setVisibility(View.GONE);
                // Same views as the admob case; only the posted runnable, which uses the Ad
                // Manager unit, differs.
                activity.admobBannerView.post(new FakeLockCoverBannerAdManagerRunnable(activity));
            } else if (bannerAdConfig.equals("fb")) {
                //facebook banner ad set
                activity.admobBannerView.setVisibility(View.GONE);
                activity.fbBannerView.setVisibility(View.VISIBLE);
                // The Facebook banner is loaded immediately, not posted.
                FacebookAdHelper.loadBanner(activity, activity.fbBannerView);

            } else {
                // admob banner ad set (default)
                activity.admobBannerView.setVisibility(View.VISIBLE);
                activity.fbBannerView.setVisibility(View.GONE);
                // Example: an empty value reaches this branch and loads the same banner unit as
                // "admob".
                activity.admobBannerView.post(new FakeLockCoverDefaultBannerRunnable(activity));
            }
        }
        {
            // Interstitial ad set at runtime
            String interstitialAdConfig = activity.remoteConfig.getString("interstitial");

            // The value is recorded before any load, including unmatched ones.
            AdConfigHelper.setInterstitialType(activity,interstitialAdConfig);

            // AdMob load results are not stored on this screen.
            if (interstitialAdConfig.equals("admob")) {
                //admob ad loaded at runtime
                InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
            } else if (interstitialAdConfig.equals("admob_admanger")) {
//        admob admanger ad loaded at runtime
                InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
            } else if (interstitialAdConfig.equals("fb")) {
//        facebook ad loaded at runtime
                activity.fbInterstitialAd = FacebookAdHelper.createInterstitial(activity, activity.fbInterstitialAd);
                // The new instance from createInterstitial is stored on the activity before it is
                // loaded.
                FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitialAd);
            } else {
//        admob ad loaded at runtime (default)
                InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
            }
        }
    }
}
