/*
 * Turns the outcome of a Boolean Task into ad setup for the health and hygiene edit screen. When
 * the task succeeds, it logs the returned update flag. Whether or not it succeeded, it then reads
 * the "banner" and "interstitial" strings from the activity's remoteConfig and picks a provider
 * for each. For banners it shows one of the two containers and hides the other, then starts the
 * matching loader. For interstitials it records the chosen type and loads the matching unit; an
 * unrecognised value falls back to the same path as "admob".
 */
package app.wallet.ads;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditHealthAndHygieneDetailActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.ads.helpers.AppLog;

public class AdConfigListener implements OnCompleteListener<Boolean> {

    public final AddEditHealthAndHygieneDetailActivity activity;

    public AdConfigListener(AddEditHealthAndHygieneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // getResult is only called on success, because a failed Task throws from getResult; a
        // failed task still falls through to the ad setup below.
        if (task.isSuccessful()) {
            boolean _updated = task.getResult();
            AppLog.logBoolean("Config params updated: ", _updated, "TAG");
        }

        //Banner ads
        String banner_type = activity.remoteConfig.getString("banner");
        // Each branch leaves exactly one of bannerContainer and fbBannerContainer VISIBLE. The
        // AdMob-style loaders are queued on bannerContainer with post instead of running inline.
        if (banner_type.equals("admob")) {
            activity.bannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            activity.bannerContainer.post(new HealthAndHygieneBannerRunnable(activity));
        } else if (banner_type.equals("admob_admanger")) {
            activity.bannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            activity.bannerContainer.post(new HealthHygieneAdManagerBanner(activity));
        } else if (banner_type.equals("fb")) {
            activity.bannerContainer.setVisibility(View.GONE);
            activity.fbBannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(activity, activity.fbBannerContainer);
        } else {
            activity.bannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            activity.bannerContainer.post(new HealthHygieneBannerLoader(activity));
        }

        //Interstitial ads
        String interstitial_type = activity.remoteConfig.getString("interstitial");
        // The raw type string is stored before loading, whatever it is, so later reads through
        // AdConfigHelper see it even when the fallback loader below runs.
        AdConfigHelper.setInterstitialType(activity, interstitial_type);
        if (interstitial_type.equals("admob")) {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        } else if (interstitial_type.equals("admob_admanger")) {
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        } else if (interstitial_type.equals("fb")) {
            // The object returned by createInterstitial replaces the activity's field, so the next
            // line loads that returned instance.
            activity.interstitialAd = FacebookAdHelper.createInterstitial(activity, activity.interstitialAd);
            FacebookAdHelper.loadInterstitial(activity, activity.interstitialAd);
        } else {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        }
    }
}
