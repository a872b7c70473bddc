/*
 * Selects the square ad slot and the interstitial for the add/edit contact screen once the remote
 * config task completes, whether or not it succeeded. The "square_ads" value picks one of four
 * containers to show, hides the other three, and starts the matching load. Medium rectangle
 * banners load through posted Runnables, while native ads and the Facebook rectangle load
 * directly. The "interstitial" value is recorded through AdConfigHelper and then loads one
 * interstitial; only the Facebook one is kept on the activity.
 */
package app.contact.ads;

import android.util.Log;
import android.view.View;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

import app.ads.helpers.AdLoader;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.contact.AddEditContactDetailsActivity;

public class AddEditContactAdConfigListener implements OnCompleteListener<Boolean> {
    public final AddEditContactDetailsActivity activity;

    public AddEditContactAdConfigListener(AddEditContactDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.i("TAG", "Config params updated: " + task.getResult());
        }

        // Every branch sets all four containers, one VISIBLE and three GONE, so no earlier choice
        // stays shown. For example, "admob_native" leaves only admobNativeContainer visible.
        String configvalue = this.activity.remoteConfig.getString("square_ads");
        if (configvalue.equals("admob_banner")) {
            this.activity.fbNativeContainer.setVisibility(View.GONE);
            this.activity.admobNativeContainer.setVisibility(View.GONE);
            this.activity.admobBannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            // The 300x250 banner tasks are posted to admobBannerContainer, so they run on the UI
            // thread after this callback, when the container is already visible.
            this.activity.admobBannerContainer.post(new AddEditContactBanner300AdmobTask(this.activity));

        } else if (configvalue.equals("admob_banner_admanger")) {
            this.activity.fbNativeContainer.setVisibility(View.GONE);
            this.activity.admobNativeContainer.setVisibility(View.GONE);
            this.activity.admobBannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            this.activity.admobBannerContainer.post(new AddEditContactBanner300AdmanagerTask(this.activity));
        } else if (configvalue.equals("admob_native")) {
            this.activity.fbNativeContainer.setVisibility(View.GONE);
            this.activity.admobNativeContainer.setVisibility(View.VISIBLE);
            this.activity.admobBannerContainer.setVisibility(View.GONE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            // Native ads load at once, without posting, into admobNativeContainer. The Ad Manager
            // branch differs only in using the native_ad_admanger unit.
            AdLoader.loadNativeAd(this.activity, this.activity.getResources().getString(R.string.native_ad), this.activity.admobNativeContainer);
        } else if (configvalue.equals("admob_native_admanger")) {
            this.activity.fbNativeContainer.setVisibility(View.GONE);
            this.activity.admobNativeContainer.setVisibility(View.VISIBLE);
            this.activity.admobBannerContainer.setVisibility(View.GONE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            AdLoader.loadNativeAd(this.activity, this.activity.getResources().getString(R.string.native_ad_admanger), this.activity.admobNativeContainer);
        } else if (configvalue.equals("fb_banner")) {

            this.activity.fbNativeContainer.setVisibility(View.GONE);
            this.activity.admobNativeContainer.setVisibility(View.GONE);
            this.activity.admobBannerContainer.setVisibility(View.GONE);
            this.activity.fbBannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadRectangleBanner(this.activity, this.activity.fbBannerContainer);
        } else if (configvalue.equals("fb_native")) {

            this.activity.fbNativeContainer.setVisibility(View.VISIBLE);
            this.activity.admobNativeContainer.setVisibility(View.GONE);
            this.activity.admobBannerContainer.setVisibility(View.GONE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            // The native ad is loaded from the activity's fbNativeAd field. This branch shows
            // fbNativeContainer but does not pass it to the loader.
            FacebookAdHelper.loadNativeAd(this.activity, this.activity.fbNativeAd);


        } else {

            // Unmatched values fall back to the same AdMob medium rectangle as "admob_banner",
            // through AddEditContactBanner300DefaultTask.
            this.activity.fbNativeContainer.setVisibility(View.GONE);
            this.activity.admobNativeContainer.setVisibility(View.GONE);

            this.activity.admobBannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            this.activity.admobBannerContainer.post(new AddEditContactBanner300DefaultTask(this.activity));

        }


        // The raw value is recorded before any load, unrecognised ones included. Those values then
        // load the same AdMob unit as "admob".
        String configvalue1 = this.activity.remoteConfig.getString("interstitial");
        AdConfigHelper.setInterstitialType(this.activity, configvalue1);
        if (configvalue1.equals("admob")) {

            InterstitialAdManager.loadInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial));
        } else if (configvalue1.equals("admob_admanger")) {
            InterstitialAdManager.loadAdManagerInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial_admanger));
        } else if (configvalue1.equals("fb")) {
            // The returned instance replaces fbInterstitialAd before loadInterstitial reads the
            // field, so the load acts on the object createInterstitial returned.
            this.activity.fbInterstitialAd = FacebookAdHelper.createInterstitial(this.activity,
                    this.activity.fbInterstitialAd);

            FacebookAdHelper.loadInterstitial(this.activity, this.activity.fbInterstitialAd);
        } else {

            InterstitialAdManager.loadInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial));
        }
    }
}
