/*
 * Completes the settings screen's remote config fetch by choosing the square ad and the
 * interstitial. It reads square_ads and shows exactly one of fbNativeContainer,
 * admobNativeContainer, admobBanner or fbBanner, hiding the others and starting that ad's load.
 * Banner loads are posted on admobBanner, while native and FacebookAdHelper loads start directly.
 * It then reads interstitial, passes it to AdConfigHelper.setInterstitialType and loads the
 * matching interstitial.
 */
package app.ads.callbacks;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.SettingNextActivity;
import app.ads.helpers.AdLoader;
import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

public class SettingConfigListener implements OnCompleteListener<Boolean> {
    public final SettingNextActivity activity;
    public SettingConfigListener(SettingNextActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {

        // Guarded because getResult throws on a failed task. Nothing after this depends on the
        // outcome, so ads are set up after a failed fetch too.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.i("TAG", "Config params updated: " + updated);
        }

        // Show only the ad slot chosen by remote config
        String square_ads = activity.remoteConfig.getString("square_ads");

        if (square_ads.equals("admob_banner")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.fbBanner.setVisibility(View.GONE);
            // Posting defers the load until this callback has returned. admob_banner and the else
            // branch queue the same banner_300X250 load through two different runnable classes.
            activity.admobBanner.post(new SettingBannerRunnable(activity));
        } else if (square_ads.equals("admob_banner_admanger")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.fbBanner.setVisibility(View.GONE);
            activity.admobBanner.post(new SettingAdManagerBannerRunnable(activity));
        } else if (square_ads.equals("admob_native")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.VISIBLE);
            activity.admobBanner.setVisibility(View.GONE);
            activity.fbBanner.setVisibility(View.GONE);
            AdLoader.loadNativeAd(activity, activity.getResources().getString(R.string.native_ad), activity.admobNativeContainer);
        } else if (square_ads.equals("admob_native_admanger")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.VISIBLE);
            activity.admobBanner.setVisibility(View.GONE);
            activity.fbBanner.setVisibility(View.GONE);
            AdLoader.loadNativeAd(activity, activity.getResources().getString(R.string.native_ad_admanger), activity.admobNativeContainer);
        } else if (square_ads.equals("fb_banner")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBanner.setVisibility(View.GONE);
            activity.fbBanner.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(activity, activity.fbBanner);
        } else if (square_ads.equals("fb_native")) {
            activity.fbNativeContainer.setVisibility(View.VISIBLE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBanner.setVisibility(View.GONE);
            activity.fbBanner.setVisibility(View.GONE);
            // The load targets nativeAdContainer, not fbNativeContainer, which is only the card
            // made visible here.
            FacebookAdHelper.loadNativeAd(activity, activity.nativeAdContainer);
        } else {
            // Any square_ads value not matched above falls here, such as "admob_Banner" with a
            // different case, since equals is case-sensitive. It shows the AdMob banner.
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.fbBanner.setVisibility(View.GONE);
            activity.admobBanner.post(new SettingBannerRetryRunnable(activity));
        }

        String interstitial = activity.remoteConfig.getString("interstitial");
        // The type is recorded before any load starts and is passed unchanged, even when it
        // matches none of the branches below.
        AdConfigHelper.setInterstitialType(activity, interstitial);
        if (interstitial.equals("admob")) {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        } else if (interstitial.equals("admob_admanger")) {
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        } else if (interstitial.equals("fb")) {
            // createInterstitial receives the current fbInterstitial, and its result replaces the
            // field before loading. The load and any later use of the field therefore refer to the
            // same object.
            activity.fbInterstitial = FacebookAdHelper.createInterstitial(activity, activity.fbInterstitial);
            FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitial);
        } else {
            // Unknown interstitial values load the AdMob interstitial, exactly as "admob" does.
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        }
    }
}
