/*
 * Applies remote ad settings to the music screen when a config fetch task completes. The "banner"
 * value decides which of the two banner containers is shown and which loader starts: "admob" and
 * "admob_admanger" post runnables to bannerContainer, and "fb" loads through FacebookAdHelper. The
 * "interstitial" value is recorded with AdConfigHelper and then picks the interstitial load, whose
 * result is kept on the activity. Both values are read from the activity's remoteConfig, so that
 * field must be set before this listener fires.
 */
package app.music.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.music.MusicActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.ads.helpers.AppLog;

public class MusicConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final MusicActivity activity;

    public MusicConfigCompleteListener(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Only the log line depends on success. The settings below are read and applied even after
        // a failed task, using whatever values remoteConfig returns at that point.
        if (task.isSuccessful()) {
            AppLog.logBoolean("Config params updated: ", task.getResult(), "TAG");
        }
        String ads_banner = this.activity.remoteConfig.getString("banner");
        // Matching is exact and case-sensitive, so "AdMob" or "admob " falls to the final else
        // branch. Every branch leaves exactly one of the two containers visible.
        if (ads_banner.equals("admob")) {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.facebookBannerContainer.setVisibility(View.GONE);
            this.activity.bannerContainer.post(new MusicBannerAdRunnable(this.activity));
        } else if (ads_banner.equals("admob_admanger")) {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.facebookBannerContainer.setVisibility(View.GONE);
            this.activity.bannerContainer.post(new MusicBannerAdManagerRunnable(this.activity));
        } else if (ads_banner.equals("fb")) {
            this.activity.bannerContainer.setVisibility(View.GONE);
            this.activity.facebookBannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(this.activity, this.activity.facebookBannerContainer);
        } else {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.facebookBannerContainer.setVisibility(View.GONE);
            this.activity.bannerContainer.post(new MusicBannerDefaultRunnable(this.activity));
        }
        String ads_interstitial = this.activity.remoteConfig.getString("interstitial");
        // The type is recorded before any load starts, for every value including unrecognised
        // ones.
        AdConfigHelper.setInterstitialType(this.activity, ads_interstitial);
        if (ads_interstitial.equals("admob")) {
            // The loaded ad is kept on the activity. "admob" and unmatched values both use the
            // standard interstitial unit.
            this.activity.interstitialAd = InterstitialAdManager.loadInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial));
        } else if (ads_interstitial.equals("admob_admanger")) {
            this.activity.interstitialAd = InterstitialAdManager.loadAdManagerInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial_admanger));
        } else if (ads_interstitial.equals("fb")) {
            // The field is replaced by createInterstitial's result before loadInterstitial reads
            // it, so these two lines must stay in this order.
            activity.facebookInterstitial = FacebookAdHelper.createInterstitial(activity, activity.facebookInterstitial);
            FacebookAdHelper.loadInterstitial(this.activity, this.activity.facebookInterstitial);
        } else {
            this.activity.interstitialAd = InterstitialAdManager.loadInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial));
        }
    }
}
