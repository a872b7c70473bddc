/*
 * Runs when a remote config task completes and decides which ads the settings screen shows. It
 * first reads "square_ads" and makes exactly one of four ad views visible, hiding the other three,
 * then loads an ad into the visible one. It then reads "interstitial", records that value through
 * AdConfigHelper, and loads the matching interstitial. Both steps run whether or not the task
 * succeeded, so they use whatever values remoteConfig holds at that moment. Any unmatched square
 * value falls back to an AdMob medium rectangle banner, and any unmatched interstitial value falls
 * back to the AdMob interstitial.
 */
package app.lock.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.ads.helpers.AdLoader;
import app.ads.helpers.AppLog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.appLock.AppLockSettingActivity;

public class AppLockSettingAdsListener implements OnCompleteListener<Boolean> {
    public final AppLockSettingActivity activity;

    public AppLockSettingAdsListener(AppLockSettingActivity appLockSettingActivity) {
        activity = appLockSettingActivity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // Success only adds a log line; nothing below depends on it.
        if (task.isSuccessful()) {
            AppLog.logBoolean("Config params updated: ", task.getResult(), "TAG");
        }
        /* Read the ad configuration
         *  and set the configured ad at runtime.
         */
        {
            // Square ad set at runtime
            String squareAdConfig = activity.remoteConfig.getString("square_ads");

            if (squareAdConfig.equals("admob_banner")) {
                // admob banner ad set
                activity.fbNativeView.setVisibility(View.GONE);
                activity.admobNativeView.setVisibility(View.GONE);
                activity.admobBannerView.setVisibility(View.VISIBLE);
                activity.fbBannerView.setVisibility(View.GONE);
                // Banner loads are posted to the view's queue, so they run after the current call
                // returns and the visibility changes are queued first.
                activity.admobBannerView.post(new AppLockSettingBanner300x250Runnable(activity));
            } else if (squareAdConfig.equals("admob_banner_admanger")) {
                // admob admanager banner ad set
                activity.fbNativeView.setVisibility(View.GONE);
                activity.admobNativeView.setVisibility(View.GONE);
                activity.admobBannerView.setVisibility(View.VISIBLE);
                activity.fbBannerView.setVisibility(View.GONE);
                // Same views as admob_banner, but the posted runnable loads an Ad Manager banner
                // unit instead.
                activity.admobBannerView.post(new AppLockSettingBanner300x250AdManagerRunnable(activity));
            } else if (squareAdConfig.equals("admob_native")) {
                // admob native ad set
                activity.fbNativeView.setVisibility(View.GONE);
                activity.admobNativeView.setVisibility(View.VISIBLE);
                activity.admobBannerView.setVisibility(View.GONE);
                activity.fbBannerView.setVisibility(View.GONE);
                // Native ads are loaded straight away into admobNativeView rather than posted.
                AdLoader.loadNativeAd(activity, activity.getResources().getString(R.string.native_ad), activity.admobNativeView);
            } else if (squareAdConfig.equals("admob_native_admanger")) {
                // admob admanger native ad set
                activity.fbNativeView.setVisibility(View.GONE);
                activity.admobNativeView.setVisibility(View.VISIBLE);
                activity.admobBannerView.setVisibility(View.GONE);
                activity.fbBannerView.setVisibility(View.GONE);
                // Same as admob_native except that the native_ad_admanger unit id is used.
                AdLoader.loadNativeAd(activity, activity.getResources().getString(R.string.native_ad_admanger), activity.admobNativeView);
            } else if (squareAdConfig.equals("fb_banner")) {
                // facebook banner ad set
                activity.fbNativeView.setVisibility(View.GONE);
                activity.admobNativeView.setVisibility(View.GONE);
                activity.admobBannerView.setVisibility(View.GONE);
                activity.fbBannerView.setVisibility(View.VISIBLE);
                // Only the Facebook banner view is visible on this path.
                FacebookAdHelper.loadBanner(activity,activity.fbBannerView);
            }else if (squareAdConfig.equals("fb_native")) {

                // facebook native ad set
                activity.fbNativeView.setVisibility(View.VISIBLE);
                activity.admobNativeView.setVisibility(View.GONE);
                activity.admobBannerView.setVisibility(View.GONE);
                activity.fbBannerView.setVisibility(View.GONE);
                // The view made visible is fbNativeView, but the ad is loaded into
                // fbNativeContainer.
                FacebookAdHelper.loadNativeAd(activity, activity.fbNativeContainer);
            } else {
                // admob banner ad set (default)
                activity.fbNativeView.setVisibility(View.GONE);
                activity.admobNativeView.setVisibility(View.GONE);
                activity.admobBannerView.setVisibility(View.VISIBLE);
                activity.fbBannerView.setVisibility(View.GONE);
                // Example: an empty or misspelt value such as "admob" lands here, and
                // AppLockSettingBannerRunnable loads the same banner_300X250 unit as the
                // admob_banner case.
                activity.admobBannerView.post(new AppLockSettingBannerRunnable(activity));
            }
        }
        {
            // interstitial ad set at runtime
            String interstitialAdConfig = activity.remoteConfig.getString("interstitial");

            // The raw value is recorded before loading, including values that fall to the default
            // branch.
            AdConfigHelper.setInterstitialType(activity,interstitialAdConfig);

            // The keys compared below are "admob", "admob_admanger" and "fb"; every other value
            // loads the AdMob interstitial.
            if (interstitialAdConfig.equals("admob")) {
                //  admob ad loaded at runtime
                InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
            } else if (interstitialAdConfig.equals("admob_admanger")) {
                //  admob admanger ad loaded at runtime
                InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
            } else if (interstitialAdConfig.equals("fb")) {
                //  facebook ad loaded at runtime
                activity.fbInterstitialAd = FacebookAdHelper.createInterstitial(activity, activity.fbInterstitialAd);
                // createInterstitial receives the activity's current instance and its result
                // replaces that field before the load starts.
                FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitialAd);
            } else {
                //  admob ad loaded at runtime (default)
                InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
            }
        }
    }
}
