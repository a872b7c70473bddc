/*
 * Applies remote ad settings to the select-music screen when a config fetch task completes. The
 * "banner" value makes exactly one of the two banner containers visible and starts its loader:
 * posted runnables for "admob", "admob_admanger" and unmatched values, and FacebookAdHelper for
 * "fb". The "interstitial" value is then recorded with AdConfigHelper and starts the matching
 * interstitial load. Both values come from the activity's remoteConfig, which must be set before
 * this listener fires.
 */
package app.music.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.music.SelectMusicActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.ads.helpers.AppLog;

public class SelectMusicConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final SelectMusicActivity activity;

    public SelectMusicConfigCompleteListener(SelectMusicActivity selectMusicActivity) {
        this.activity = selectMusicActivity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Only logging depends on success. The settings below are read and applied even after a
        // failed task, using whatever values remoteConfig returns then.
        if (task.isSuccessful()) {
            AppLog.logBoolean("Config params updated: ", task.getResult(), "TAG");
        }
        String ads_banner = this.activity.remoteConfig.getString("banner");
        // Matching is exact and case-sensitive, so "FB" or "Admob" takes the final else branch and
        // shows the standard banner.
        if (ads_banner.equals("admob")) {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.facebookBannerContainer.setVisibility(View.GONE);
            this.activity.bannerContainer.post(new SelectMusicBannerAdRunnable(this.activity));
        } else if (ads_banner.equals("admob_admanger")) {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.facebookBannerContainer.setVisibility(View.GONE);
            this.activity.bannerContainer.post(new SelectMusicBannerAdManagerRunnable(this.activity));
        } else if (ads_banner.equals("fb")) {
            this.activity.bannerContainer.setVisibility(View.GONE);
            this.activity.facebookBannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(this.activity, this.activity.facebookBannerContainer);
        } else {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.facebookBannerContainer.setVisibility(View.GONE);
            this.activity.bannerContainer.post(new SelectMusicBannerDefaultRunnable(this.activity));
        }
        String ads_interstitial = this.activity.remoteConfig.getString("interstitial");
        // The type is recorded before any load begins, and this happens for every value, including
        // ones no branch below names.
        AdConfigHelper.setInterstitialType(this.activity, ads_interstitial);
        // On this screen, "admob" and unmatched values go through loadInterstitial with the
        // standard unit. "admob_admanger" calls loadAdManagerInterstitial with its own unit.
        if (ads_interstitial.equals("admob")) {
            InterstitialAdManager.loadInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial));
        } else if (ads_interstitial.equals("admob_admanger")) {
            InterstitialAdManager.loadAdManagerInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial_admanger));
        } else if (ads_interstitial.equals("fb")) {
            // The field takes createInterstitial's result before loadInterstitial reads it, so
            // this order must be kept.
            activity.facebookInterstitial = FacebookAdHelper.createInterstitial(activity, activity.facebookInterstitial);
            FacebookAdHelper.loadInterstitial(this.activity, this.activity.facebookInterstitial);
        } else {
            InterstitialAdManager.loadInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial));
        }
    }
}
