/*
 * Chooses the cloud backup screen's banner and interstitial from the "banner" and "interstitial"
 * remote config values when the config task completes, whether or not it succeeded. The banner
 * value shows either admobBannerContainer or bannerContainer, and the AdMob choices load through
 * Runnables posted to admobBannerContainer. Of the interstitial loads, only the "fb" one is stored
 * on the activity, in its interstitialAd field.
 */
package app.cloudbackup.ui;

import android.util.Log;
import android.view.View;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.cloudBackUp.CloudBackupActivity;

public class CloudBackupAdConfigListener implements OnCompleteListener<Boolean> {
    public final CloudBackupActivity activity;

    public CloudBackupAdConfigListener(CloudBackupActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.i("TAG", "Config params updated: " + task.getResult());
        }

        String configvalue = this.activity.remoteConfig.getString("banner");
        // Only "admob" and "fb" are matched here. Any other banner value, "admob_admanger" among
        // them, goes to the default task.
        if (configvalue.equals("admob")) {
            this.activity.admobBannerContainer.setVisibility(View.VISIBLE);
            this.activity.bannerContainer.setVisibility(View.GONE);
            // Posting defers the load until after this callback returns, when the container is
            // already visible.
            this.activity.admobBannerContainer.post(new CloudBackupAdmobBannerTask(this.activity));

        } else if (configvalue.equals("fb")) {

            this.activity.admobBannerContainer.setVisibility(View.GONE);
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(this.activity, this.activity.bannerContainer);

        } else {

            this.activity.admobBannerContainer.setVisibility(View.VISIBLE);
            this.activity.bannerContainer.setVisibility(View.GONE);
            this.activity.admobBannerContainer.post(new CloudBackupDefaultBannerTask(this.activity));

        }


        String configvalue1 = this.activity.remoteConfig.getString("interstitial");
        AdConfigHelper.setInterstitialType(this.activity, configvalue1);
        // After the raw value is recorded, an unmatched value loads the same interstitial unit as
        // "admob".
        if (configvalue1.equals("admob")) {

            InterstitialAdManager.loadInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial));
        } else if (configvalue1.equals("admob_admanger")) {

            InterstitialAdManager.loadAdManagerInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial_admanger));
        } else if (configvalue1.equals("fb")) {
            // createInterstitial receives the current field, and its result replaces the field
            // before loadInterstitial reads it.
            this.activity.interstitialAd = FacebookAdHelper.createInterstitial(this.activity,
                    this.activity.interstitialAd);

            FacebookAdHelper.loadInterstitial(this.activity, this.activity.interstitialAd);
        } else {
            InterstitialAdManager.loadInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial));
        }


    }
}
