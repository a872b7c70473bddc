/*
 * Runs when a remote config fetch completes and chooses the ads for the general purpose edit
 * screen. The "banner" value picks one of four branches. Each branch decides which of admobBanner
 * and bannerContainer is visible, then starts a load for that banner. The "interstitial" value is
 * first recorded through AdConfigHelper and then starts one interstitial load. Both values are
 * read whether or not the fetch succeeded, so a failed fetch still goes on with the values
 * remoteConfig holds at that point.
 */
package app.wallet.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditGeneralPurposeDetailActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

public class AddEditGeneralPurposeConfigListener implements OnCompleteListener<Boolean> {
    public final AddEditGeneralPurposeDetailActivity activity;

    public AddEditGeneralPurposeConfigListener(AddEditGeneralPurposeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Calling getResult on a failed Task throws, so the updated flag is read, and only logged,
        // after a successful fetch.
        if(task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.i("TAG", "Config params updated: "+updated);
        }

        // The comparisons are exact and case-sensitive. Only "admob", "admob_admanger" and "fb"
        // have their own branches, and every other value reaches the final else.
        String banner = activity.remoteConfig.getString("banner");
        if(banner.equals("admob")) {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            // Both admob branches show admobBanner and hide bannerContainer before posting, so
            // only one banner area takes space. The actual load runs afterwards from the view's
            // queue.
            activity.admobBanner.post(new AddEditGeneralPurposeAdMobBannerRunnable(activity));

        } else if(banner.equals("admob_admanger")) {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            activity.admobBanner.post(new GeneralPurposeAdmangerBannerLoader(activity));
        } else if(banner.equals("fb")) {
            // The fb branch is the reverse layout: admobBanner is gone and bannerContainer is
            // shown and filled directly, without a post.
            activity.admobBanner.setVisibility(View.GONE);
            activity.bannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(activity, activity.bannerContainer);
        } else {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            // The fallback uses the same layout as the admob branches but posts
            // GeneralPurposeBannerLoader.
            activity.admobBanner.post(new GeneralPurposeBannerLoader(activity));
        }

        String interstitial = activity.remoteConfig.getString("interstitial");
        // The raw value, recognised or not, is passed to AdConfigHelper before any interstitial
        // load starts.
        AdConfigHelper.setInterstitialType(activity, interstitial);

        if(interstitial.equals("admob"))
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        // One chain with the "admob" check above, so each value starts one load. Values it does not
        // recognise reach the final else and the standard interstitial unit.
        else if(interstitial.equals("admob_admanger"))
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        else if(interstitial.equals("fb")) {
            // The current fbInterstitialAd goes into createInterstitial and the returned object
            // replaces the field. loadInterstitial then gets that new object, so these two calls
            // must stay in this order.
            activity.fbInterstitialAd = FacebookAdHelper.createInterstitial(activity, activity.fbInterstitialAd);

            FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitialAd);
        } else
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
    }
}
