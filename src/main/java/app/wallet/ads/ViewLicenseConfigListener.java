/*
 * Runs when a remote config fetch completes and sets up the ads on the license detail screen. The
 * "banner" value chooses which of admobBanner and bannerContainer is visible and which banner load
 * starts. The "interstitial" value is recorded through AdConfigHelper and then decides which
 * interstitial loads begin. Both values are read whatever the fetch outcome.
 */
package app.wallet.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewLicenseDetailActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

public class ViewLicenseConfigListener implements OnCompleteListener<Boolean> {
    public final ViewLicenseDetailActivity activity;

    public ViewLicenseConfigListener(ViewLicenseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Because getResult throws on a failed Task, the updated flag is read and logged only on
        // success.
        if(task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.i("TAG", "Config params updated: "+updated);
        }

        // Only exact "admob", "admob_admanger" and "fb" get their own branches. Every other value
        // uses ViewLicenseDefaultBannerRunnable.
        String banner = activity.remoteConfig.getString("banner");
        if(banner.equals("admob")) {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            // The layout is set before the post, so the deferred load targets a view that is
            // already visible while bannerContainer stays hidden.
            activity.admobBanner.post(new ViewLicenseAdMobBannerRunnable(activity));

        } else if(banner.equals("admob_admanger")) {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            activity.admobBanner.post(new ViewLicenseAdMangerBannerRunnable(activity));
        } else if(banner.equals("fb")) {
            // For "fb", bannerContainer is shown instead and filled at once, without a post.
            activity.admobBanner.setVisibility(View.GONE);
            activity.bannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(activity, activity.bannerContainer);
        } else {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            // The fallback loads the same unit as the "admob" branch, through its own runnable.
            activity.admobBanner.post(new ViewLicenseDefaultBannerRunnable(activity));
        }

        String interstitial = activity.remoteConfig.getString("interstitial");
        // The raw value is recorded before any interstitial load starts, recognised or not.
        AdConfigHelper.setInterstitialType(activity, interstitial);

        if(interstitial.equals("admob"))
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));

        if(interstitial.equals("admob_admanger"))
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        else if(interstitial.equals("fb")) {
            // createInterstitial gets the current interstitialAd and its return replaces the
            // field. loadInterstitial then works on that replacement.
            activity.interstitialAd = FacebookAdHelper.createInterstitial(activity, activity.interstitialAd);

            FacebookAdHelper.loadInterstitial(activity, activity.interstitialAd);
        } else
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
    }
}
