/*
 * Picks the browser screen's ads from the "banner" and "interstitial" remote config values once
 * the config task completes, whether or not it succeeded. The banner value decides which of the
 * two banner containers is shown and which loader fills it. For the AdMob-side choices it posts a
 * Runnable to admobBannerContainer. The interstitial value is recorded with AdConfigHelper and
 * then loads one interstitial into the activity's interstitialAd or fbInterstitialAd field.
 */
package app.browser.ads;

import android.util.Log;
import android.view.View;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.browser.BrowserActivity;

public class BrowserAdConfigListener implements OnCompleteListener<Boolean> {
    public final BrowserActivity activity;

    public BrowserAdConfigListener(BrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.i("TAG", "Config params updated: " + task.getResult());
        }


        // Each branch sets both containers, one VISIBLE and one GONE. A value outside "admob",
        // "admob_admanger" and "fb" uses BrowserDefaultBannerTask.
        String configvalue = this.activity.remoteConfig.getString("banner");
        if (configvalue.equals("admob")) {
            this.activity.admobBannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            // Posting runs the load on the UI thread after this callback returns, when the
            // visibility change is already applied.
            this.activity.admobBannerContainer.post(new BrowserAdmobBannerTask(this.activity));

        } else if (configvalue.equals("admob_admanger")) {
            this.activity.admobBannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            this.activity.admobBannerContainer.post(new BrowserAdmanagerBannerTask(this.activity));
        } else if (configvalue.equals("fb")) {

            this.activity.admobBannerContainer.setVisibility(View.GONE);
            this.activity.fbBannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(this.activity, this.activity.fbBannerContainer);

        } else {

            this.activity.admobBannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            this.activity.admobBannerContainer.post(new BrowserDefaultBannerTask(this.activity));

        }


        // The raw value is recorded before any load, including values that match no branch. Those
        // values then load the same AdMob unit as "admob".
        String configvalue1 = this.activity.remoteConfig.getString("interstitial");
        AdConfigHelper.setInterstitialType(this.activity, configvalue1);
        if (configvalue1.equals("admob")) {

            this.activity.interstitialAd = InterstitialAdManager.loadInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial));
        } else if (configvalue1.equals("admob_admanger")) {
            this.activity.interstitialAd = InterstitialAdManager.loadAdManagerInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial_admanger));
        } else if (configvalue1.equals("fb")) {
            // The returned instance replaces fbInterstitialAd before loadInterstitial reads the
            // field.
            this.activity.fbInterstitialAd = FacebookAdHelper.createInterstitial(this.activity,
                    this.activity.fbInterstitialAd);

            FacebookAdHelper.loadInterstitial(this.activity, this.activity.fbInterstitialAd);
        } else {
            this.activity.interstitialAd = InterstitialAdManager.loadInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial));
        }


    }
}
