/*
 * Handles the end of a remote config fetch for PhotoVideoActivity. It logs the update flag on
 * success, then uses the "banner" and "interstitial" values whether or not the fetch worked. For
 * the banner, it shows one of the activity's two containers, hides the other, and posts or starts
 * the matching load. For the interstitial, it records the type with AdConfigHelper and stores the
 * loaded ad in the activity's admobInterstitial or fbInterstitial field.
 */
package app.evnemex.views;

import android.view.View;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoVideoActivity;
import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

public class VideoBannerConfigListener implements com.google.android.gms.tasks.OnCompleteListener<Boolean> {
    public final PhotoVideoActivity activity;

    public VideoBannerConfigListener(PhotoVideoActivity photoVideoActivity) {
        this.activity = photoVideoActivity;
    }

    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }
        String banner = this.activity.remoteConfig.getString("banner");
        if (banner.equals("admob")) {
            this.activity.admobBannerContainer.setVisibility(View.VISIBLE);
            // Here bannerContainer holds the Facebook banner and admobBannerContainer holds the
            // other kind, which is the reverse of the field names used in PhotoActivity.
            this.activity.bannerContainer.setVisibility(View.GONE);
            // Posted rather than run here, so the load happens in a later pass of the container's
            // UI thread queue, after the visibility change.
            this.activity.admobBannerContainer.post(new VideoAdmobBannerRunnable(this.activity));
        } else if (banner.equals("admob_admanger")) {
            this.activity.admobBannerContainer.setVisibility(View.VISIBLE);
            this.activity.bannerContainer.setVisibility(View.GONE);
            this.activity.admobBannerContainer.post(new VideoAdmobManagerBannerRunnable(this.activity));
        } else if (banner.equals("fb")) {
            this.activity.admobBannerContainer.setVisibility(View.GONE);
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            // Facebook banners are loaded directly instead of through a posted runnable.
            FacebookAdHelper.loadBanner(this.activity, this.activity.bannerContainer);
        } else {
            // Any unrecognised value falls back to the default runnable, which uses the same
            // banner resource as the "admob" case.
            this.activity.admobBannerContainer.setVisibility(View.VISIBLE);
            this.activity.bannerContainer.setVisibility(View.GONE);
            this.activity.admobBannerContainer.post(new VideoDefaultBannerRunnable(this.activity));
        }
        String app_inter = activity.remoteConfig.getString("interstitial");
        // The type is recorded before the matching interstitial is loaded below, and it is
        // recorded for every value, including unrecognised ones.
        AdConfigHelper.setInterstitialType(activity, app_inter);
        if (app_inter.equals("admob")) {
            activity.admobInterstitial = InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        } else if (app_inter.equals("admob_admanger")) {
            activity.admobInterstitial = InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        } else if (app_inter.equals("fb")) {
            // The activity's current fbInterstitial is passed to the helper and replaced by the
            // object it returns before the load starts.
            activity.fbInterstitial = FacebookAdHelper.createInterstitial(activity, activity.fbInterstitial);
            FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitial);
        } else {
            // Any unrecognised value loads the same interstitial resource as the "admob" case.
            activity.admobInterstitial = InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        }
    }
}
