/*
 * Applies the remote banner setting to the player screen when a config fetch task completes. It
 * shows one of the two banner containers and starts the matching loader. "admob" and
 * "admob_admanger" post runnables to bannerContainer, "fb" loads through FacebookAdHelper, and any
 * other value posts the default runnable. The interstitial setting is only recorded here, and this
 * screen starts no interstitial load.
 */
package app.music.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.music.MusicPlayerActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.AppLog;

public class MusicPlayerConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final MusicPlayerActivity activity;

    public MusicPlayerConfigCompleteListener(MusicPlayerActivity musicPlayerActivity) {
        this.activity = musicPlayerActivity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Success affects only logging. The banner choice below also runs after a failure, with
        // whatever remoteConfig returns at that point.
        if (task.isSuccessful()) {
            AppLog.logBoolean("Config params updated: ", task.getResult(), "TAG");
        }
        String ads_banner = this.activity.remoteConfig.getString("banner");
        // The comparison is exact and case-sensitive, and each branch leaves exactly one container
        // visible.
        if (ads_banner.equals("admob")) {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.facebookBannerContainer.setVisibility(View.GONE);
            this.activity.bannerContainer.post(new MusicPlayerBannerAdRunnable(this.activity));
        } else if (ads_banner.equals("admob_admanger")) {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.facebookBannerContainer.setVisibility(View.GONE);
            this.activity.bannerContainer.post(new MusicPlayerBannerAdManagerRunnable(this.activity));
        } else if (ads_banner.equals("fb")) {
            this.activity.bannerContainer.setVisibility(View.GONE);
            this.activity.facebookBannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(this.activity, this.activity.facebookBannerContainer);
        } else {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.facebookBannerContainer.setVisibility(View.GONE);
            this.activity.bannerContainer.post(new MusicPlayerBannerDefaultRunnable(this.activity));
        }
        // Unlike the other two config listeners, this one stops after passing the raw
        // "interstitial" value to AdConfigHelper.
        AdConfigHelper.setInterstitialType(this.activity, this.activity.remoteConfig.getString("interstitial"));
    }
}
