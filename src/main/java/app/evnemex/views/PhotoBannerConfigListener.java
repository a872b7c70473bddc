/*
 * Handles the end of a remote config fetch for PhotoActivity and uses the "banner" value to pick
 * the banner source. The update flag is logged only on success, but the banner choice is made
 * either way. One of the activity's two containers is shown and the other hidden, and then the
 * load is posted to the shown container or, for Facebook, started at once. Last, the
 * "interstitial" value is passed to AdConfigHelper.
 */
package app.evnemex.views;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoActivity;
import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;

public class PhotoBannerConfigListener implements com.google.android.gms.tasks.OnCompleteListener<Boolean> {
    public final PhotoActivity activity;

    public PhotoBannerConfigListener(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }
        // This is read even when the task failed, so whatever value remoteConfig already holds
        // decides the banner.
        String banner = this.activity.remoteConfig.getString("banner");
        if (banner.equals("admob")) {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            // Posted rather than run here, so the load happens in a later pass of the container's
            // UI thread queue, after the visibility change.
            this.activity.bannerContainer.post(new PhotoAdmobBannerRunnable(this.activity));
        } else if (banner.equals("admob_admanger")) {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            this.activity.bannerContainer.post(new PhotoAdmobManagerBannerRunnable(this.activity));
        } else if (banner.equals("fb")) {
            this.activity.bannerContainer.setVisibility(View.GONE);
            this.activity.fbBannerContainer.setVisibility(View.VISIBLE);
            // Facebook banners go into the separate fbBannerContainer and are loaded directly,
            // without a posted runnable.
            FacebookAdHelper.loadBanner(this.activity, this.activity.fbBannerContainer);
        } else {
            // Any unrecognised value falls back to a banner that uses the same string resource as
            // the "admob" case.
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            this.activity.bannerContainer.post(new PhotoDefaultBannerRunnable(this.activity));
        }
        // This runs after every branch, so the interstitial type is stored whichever banner was
        // chosen.
        AdConfigHelper.setInterstitialType(activity, activity.remoteConfig.getString("interstitial"));
    }
}
