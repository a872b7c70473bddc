/*
 * Config-fetch callback for the web account view screen that chooses which banner and interstitial
 * to load. It matches the "banner" string from activity.remoteConfig, showing admobBanner and
 * posting a loader to it for admob values, or showing bannerContainer for "fb". It then saves the
 * "interstitial" string with AdConfigHelper and loads through InterstitialAdManager or
 * FacebookAdHelper. Neither step depends on the fetch succeeding.
 */
package app.wallet.ads;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewWebAccountDetailActivity;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.InterstitialAdManager;
import app.ads.helpers.AppLog;

public class WebAccountConfigCompleteListener implements OnCompleteListener<Boolean> {

    public final ViewWebAccountDetailActivity activity;

    public WebAccountConfigCompleteListener(ViewWebAccountDetailActivity activity) {
        this.activity = activity;
    }

    // After retrieving remote config
    @Override
    public void onComplete(Task<Boolean> task) {
        // Only the log needs success, since getResult on a failed Task throws instead of
        // returning.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            AppLog.logBoolean("Config params updated: ",
                    updated, "TAG");
        }

        // Check which banner to load
        String banner = activity.remoteConfig.getString("banner");
        // The match is exact and case-sensitive, so a value such as "FB" falls through to the
        // default branch.
        if (banner.equals("admob")) {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            activity.admobBanner.post(new WebAccountBannerDisplayTask(activity));
        }
        else if (banner.equals("admob_admanger")) {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            // Posting through the view defers the load to the UI thread's queue instead of running
            // it here.
            activity.admobBanner.post(new ViewWebAccountAdmangerBannerLoader(activity));
        }
        else if (banner.equals("fb")) {
            activity.admobBanner.setVisibility(View.GONE);
            activity.bannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(activity, activity.bannerContainer);
        }
        else { // default to admob
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            activity.admobBanner.post(new ViewWebAccountBannerLoader(activity));
        }

        // Check which interstitial to load
        String interstitial = activity.remoteConfig.getString("interstitial");
        // Stored before branching, so an unknown value is persisted unchanged while the default
        // admob interstitial is loaded.
        AdConfigHelper.setInterstitialType(activity, interstitial);
        if (interstitial.equals("admob")) {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        } else if (interstitial.equals("admob_admanger")) {
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        }
        else if (interstitial.equals("fb")) {
            // The new interstitial replaces the activity's field so the load below and later code
            // use one instance.
            activity.interstitialAd = FacebookAdHelper.createInterstitial(activity, activity.interstitialAd);
            FacebookAdHelper.loadInterstitial(activity, activity.interstitialAd);
        }
        else { // default to admob
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        }
    }
}
