/*
 * Completion listener for the social screen's remote config fetch that reads the "interstitial"
 * value, stores it as the interstitial type, and starts loading the matching network's
 * interstitial. Values "admob", "admob_admanger" and "fb" select their networks; any other value
 * falls back to AdMob.
 */
package app.ads.listeners;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

import app.ads.helpers.AppLog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.socialMedia.CommonSocialActivity;

public class CommonSocialCompleteListener implements OnCompleteListener<Boolean> {

    public final CommonSocialActivity activity;

    public CommonSocialCompleteListener(CommonSocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Success only adds a log line; the values below are read either way, from whatever the
        // config holds.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            AppLog.logBoolean("Config params updated: ", updated, "TAG");
        }
        String value = activity.remoteConfig.getString("interstitial");
        AdConfigHelper.setInterstitialType(activity, value);
        if (value.equals("admob")) {
            // The returned value is the shared field at call time, not the ad being loaded.
            activity.admobInterstitialAd = InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        }
        else if (value.equals("admob_admanger")) {
            activity.admobInterstitialAd = InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        }
        else if (value.equals("fb")) {
            // The activity's Audience Network ad is created first, then loaded.
            activity.fbInterstitialAd = FacebookAdHelper.createInterstitial(activity, activity.fbInterstitialAd);
            FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitialAd);
        }
        else {
            activity.admobInterstitialAd = InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        }
    }
}
