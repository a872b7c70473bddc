/*
 * Completion listener for the social media screen's remote config fetch. The "square_ads" value
 * picks one of four containers (AdMob native, AdMob banner, Audience Network native or banner) to
 * show while hiding the other three, and starts the matching load; any unknown value gets the
 * AdMob banner. It then stores the "interstitial" value and preloads the interstitial for the
 * network reported by AdConfigHelper.getAdNetwork.
 */
package app.ads.listeners;

import android.view.View;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

import app.ads.helpers.AppLog;
import app.ads.helpers.AdLoader;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.socialMedia.SocialMediaActivity;

public class SocialMediaCompleteListener implements OnCompleteListener<Boolean> {

    public final SocialMediaActivity activity;

    public SocialMediaCompleteListener(SocialMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Success only adds a log line; the layout and loads below run whether or not the fetch
        // succeeded.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            AppLog.logBoolean("Config params updated: ", updated, "TAG");
        }
        // Values are compared exactly, so any difference in case or spacing falls to the final
        // branch.
        String value2 = activity.remoteConfig.getString("square_ads");
        if (value2.equals("admob_banner")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // Posting to the container runs the banner load later on the UI thread, after this
            // callback returns.
            activity.admobBannerContainer.post(new AdmobBannerRunnable(activity));
        } else if (value2.equals("admob_native")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.VISIBLE);
            activity.admobBannerContainer.setVisibility(View.GONE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // Native ads load right away into the AdMob native container.
            AdLoader.loadNativeAd(activity, activity.getResources().getString(R.string.native_ad), activity.admobNativeContainer);
        } else if (value2.equals("admob_banner_admanger")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // Same layout as "admob_banner", but the posted runnable requests the Ad Manager
            // banner unit.
            activity.admobBannerContainer.post(new AdManagerBannerRunnable(activity));
        } else if (value2.equals("admob_native_admanger")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.VISIBLE);
            activity.admobBannerContainer.setVisibility(View.GONE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            AdLoader.loadNativeAd(activity, activity.getResources().getString(R.string.native_ad_admanger), activity.admobNativeContainer);
        } else if (value2.equals("fb_banner")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBannerContainer.setVisibility(View.GONE);
            activity.fbBannerContainer.setVisibility(View.VISIBLE);
            // The Audience Network banner loads into its own container.
            FacebookAdHelper.loadBanner(activity, activity.fbBannerContainer);
        } else if (value2.equals("fb_native")) {
            activity.fbNativeContainer.setVisibility(View.VISIBLE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBannerContainer.setVisibility(View.GONE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // The native load targets nativeAdContainer while fbNativeContainer is the one made
            // visible.
            FacebookAdHelper.loadNativeAd(activity, activity.nativeAdContainer);
        } else {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // Unknown values fall back to the AdMob banner layout and load.
            activity.admobBannerContainer.post(new FallbackBannerRunnable(activity));
        }
        // Stores the "interstitial" value first; the getAdNetwork checks below then pick which
        // interstitial to preload.
        AdConfigHelper.setInterstitialType(activity, activity.remoteConfig.getString("interstitial"));
        if (AdConfigHelper.getAdNetwork(activity).equals("admob")) {
            // Return values are dropped here; loaded ads land in InterstitialAdManager's static
            // fields.
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        } else if (AdConfigHelper.getAdNetwork(activity).equals("admob_admanger")) {
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        } else if (AdConfigHelper.getAdNetwork(activity).equals("fb")) {
            FacebookAdHelper.showInterstitial(null);
        } else {
            // Any other network value, including an empty one, preloads the AdMob interstitial.
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        }
    }
}
