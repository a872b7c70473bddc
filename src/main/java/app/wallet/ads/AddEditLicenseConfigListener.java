/*
 * Runs when a remote config fetch finishes and sets up the ads on the license edit screen. The
 * "banner" value picks a branch that shows either admobBanner or bannerContainer and starts that
 * banner's load. The "interstitial" value is recorded through AdConfigHelper and then starts one
 * interstitial load. Neither read depends on the fetch succeeding.
 */
package app.wallet.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditLicenseDetailActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

public class AddEditLicenseConfigListener implements OnCompleteListener<Boolean> {
    public final AddEditLicenseDetailActivity activity;

    public AddEditLicenseConfigListener(AddEditLicenseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // getResult throws on a failed Task, so the updated flag is only read and logged when the
        // fetch succeeded.
        if(task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.i("TAG", "Config params updated: "+updated);
        }

        // Matching is exact. Any value other than "admob", "admob_admanger" or "fb" ends in the
        // last else, which posts AddEditLicenseDefaultBannerRunnable.
        String banner = activity.remoteConfig.getString("banner");
        if(banner.equals("admob")) {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            // admobBanner is made visible and bannerContainer hidden before the post, so the
            // deferred load fills a view that is already shown.
            activity.admobBanner.post(new AddEditLicenseAdMobBannerRunnable(activity));

        } else if(banner.equals("admob_admanger")) {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            activity.admobBanner.post(new AddEditLicenseAdMangerBannerRunnable(activity));
        } else if(banner.equals("fb")) {
            // For "fb" the layout flips: bannerContainer is shown and filled immediately, with no
            // post to a view.
            activity.admobBanner.setVisibility(View.GONE);
            activity.bannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(activity, activity.bannerContainer);
        } else {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            // The fallback keeps the admob layout and loads the same banner unit as the "admob"
            // branch, through its own runnable.
            activity.admobBanner.post(new AddEditLicenseDefaultBannerRunnable(activity));
        }

        String interstitial = activity.remoteConfig.getString("interstitial");
        // Every value, unrecognised ones included, is recorded here before the chain below starts
        // a load.
        AdConfigHelper.setInterstitialType(activity, interstitial);

        if(interstitial.equals("admob"))
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        // One chain with the "admob" check above, so each value starts one load. Values it does not
        // recognise reach the final else and the standard interstitial unit.
        else if(interstitial.equals("admob_admanger"))
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        else if(interstitial.equals("fb")) {
            // createInterstitial receives the current fbInterstitialAd and its return replaces the
            // field. loadInterstitial is then called on the replacement, so this order is
            // required.
            activity.fbInterstitialAd = FacebookAdHelper.createInterstitial(activity, activity.fbInterstitialAd);

            FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitialAd);
        } else
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
    }
}
