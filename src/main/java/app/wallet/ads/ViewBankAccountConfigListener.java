/*
 * Called when a remote config fetch completes on the bank account detail screen, and chooses its
 * banner and interstitial ads. The "banner" value selects which of admobBanner and bannerContainer
 * is visible and which loader starts. The "interstitial" value is passed to AdConfigHelper and
 * then starts one interstitial load. Both reads happen whatever the fetch outcome.
 */
package app.wallet.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewBankAccountDetailActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

public class ViewBankAccountConfigListener implements OnCompleteListener<Boolean> {
    public final ViewBankAccountDetailActivity activity;

    public ViewBankAccountConfigListener(ViewBankAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // The result is only read on success, because getResult on a failed Task throws. It is
        // used for nothing but this log line.
        if(task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.i("TAG", "Config params updated: "+updated);
        }

        // Values are compared exactly. Only "admob", "admob_admanger" and "fb" have their own
        // branches, and all others use BankAccountBannerLoader.
        String banner = activity.remoteConfig.getString("banner");
        if(banner.equals("admob")) {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            // The view is made visible and the container hidden first, and the load is then queued
            // on admobBanner to run after this method returns.
            activity.admobBanner.post(new ViewBankAccountAdMobBannerRunnable(activity));

        } else if(banner.equals("admob_admanger")) {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            // Same layout as the "admob" branch, but the posted loader is
            // BankAccountAdmangerBannerLoader.
            activity.admobBanner.post(new BankAccountAdmangerBannerLoader(activity));
        } else if(banner.equals("fb")) {
            // For "fb", admobBanner is removed from layout and the banner goes straight into
            // bannerContainer, without a post.
            activity.admobBanner.setVisibility(View.GONE);
            activity.bannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(activity, activity.bannerContainer);
        } else {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            // The fallback keeps the admob layout and posts BankAccountBannerLoader.
            activity.admobBanner.post(new BankAccountBannerLoader(activity));
        }

        String interstitial = activity.remoteConfig.getString("interstitial");
        // The value is recorded whether or not the chain below recognises it.
        AdConfigHelper.setInterstitialType(activity, interstitial);

        // "admob_admanger" loads the Ad Manager unit; any unrecognised value ends in the final else.
        if(interstitial.equals("admob"))
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        else if(interstitial.equals("admob_admanger"))
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        else if(interstitial.equals("fb")) {
            // This screen keeps the Facebook interstitial in interstitialAd. The object
            // createInterstitial returns replaces the field before loadInterstitial uses it.
            activity.interstitialAd = FacebookAdHelper.createInterstitial(activity, activity.interstitialAd);

            FacebookAdHelper.loadInterstitial(activity, activity.interstitialAd);
        } else
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
    }
}
