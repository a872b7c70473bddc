/*
 * Turns the fetched "banner" and "interstitial" strings into ad setup for the business info
 * screen. The banner value switches between bannerLayout and fbBannerLayout and starts one loader.
 * The interstitial value is stored through AdConfigHelper and then chooses which interstitial to
 * preload. Both choices are exact, case-sensitive string matches, so any unknown value falls
 * through to the final else branch.
 */
package app.wallet.ads;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditBusinessInfoDetailActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.ads.helpers.AppLog;

/**
 * Runs when the remote config fetch completes and chooses the banner and interstitial networks for
 * the business info screen.
 */
public class AddEditBusinessInfoConfigListener implements OnCompleteListener<Boolean> {

    public final AddEditBusinessInfoDetailActivity activity;

    public AddEditBusinessInfoConfigListener(AddEditBusinessInfoDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // getResult is read only on success; on failure the getString calls below still run on
        // whatever values the config already holds.
        if (task.isSuccessful()) {
            // The result is used only for logging; nothing below depends on it.
            boolean updated = task.getResult();
            AppLog.logBoolean("Config params updated: ", updated,"TAG");
        }
        // Exactly one of the two banner containers stays visible; any value other than the three
        // named ones gets the standard banner.
        String b = activity.remoteConfig.getString("banner");
        if(b.equals("admob")) {
            activity.bannerLayout.setVisibility(View.VISIBLE);
            activity.fbBannerLayout.setVisibility(View.GONE);
            // The admob and fallback branches differ only in the loader they post. Posting runs
            // the loader later on the UI thread, after the visibility change has been applied.
            activity.bannerLayout.post(new AddEditBusinessInfoBannerLoader(activity));
        }
        else if(b.equals("admob_admanger")){
            activity.bannerLayout.setVisibility(View.VISIBLE);
            activity.fbBannerLayout.setVisibility(View.GONE);
            activity.bannerLayout.post(new BusinessInfoAdmangerBannerLoader(activity));
        }
        else if(b.equals("fb")){
            activity.bannerLayout.setVisibility(View.GONE);
            activity.fbBannerLayout.setVisibility(View.VISIBLE);
            // The fb banner is loaded inline into fbBannerLayout, not posted.
            FacebookAdHelper.loadBanner(activity, activity.fbBannerLayout);
        }
        else {
            activity.bannerLayout.setVisibility(View.VISIBLE);
            activity.fbBannerLayout.setVisibility(View.GONE);
            activity.bannerLayout.post(new BusinessInfoFallbackBannerLoader(activity));
        }


        // The value is read once into i, so the stored type and the branches below always see the
        // same value.
        String i = activity.remoteConfig.getString("interstitial");

        // Saved before loading, whatever the value, including values that no branch below matches.
        AdConfigHelper.setInterstitialType(activity, i);
        // These branches mirror the banner ones: admob and unknown values load the same
        // interstitial unit id, while admob_admanger uses the interstitial_admanger id.
        if(i.equals("admob"))
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        else if(i.equals("admob_admanger"))
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        else if(i.equals("fb")) {
            // The returned interstitial replaces the stored field before it is loaded.
            activity.fbInterstitialAd = FacebookAdHelper.createInterstitial(activity, activity.fbInterstitialAd);
            FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitialAd);
        }
        else InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
    }
}
