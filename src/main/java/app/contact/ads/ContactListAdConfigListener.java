/*
 * Sets up the contact list screen's banner and interstitial from the "banner" and "interstitial"
 * remote config values when the config task completes, successful or not. The banner value shows
 * either admobBannerContainer or fbBannerContainer and starts one load, posting a Runnable for the
 * AdMob-side choices. The interstitial value is recorded with AdConfigHelper and loads one
 * interstitial, stored in the activity's interstitialAd or fbInterstitialAd field.
 */
package app.contact.ads;

import android.util.Log;
import android.view.View;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.contact.ContactListActivity;

public class ContactListAdConfigListener implements OnCompleteListener<Boolean> {

    public final ContactListActivity activity;

    public ContactListAdConfigListener(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.i("TAG", "Config params updated: " + task.getResult());
        }

        String configvalue = this.activity.remoteConfig.getString("banner");
        // Logs the raw banner value at error level before branching, which shows which branch
        // below will run.
        Log.e("TAG11LL:", "displayWelcomeMessage: " + configvalue);
        // Each branch sets both containers, one VISIBLE and one GONE. A value outside "admob",
        // "admob_admanger" and "fb" uses ContactListDefaultBannerTask.
        if (configvalue.equals("admob")) {
            this.activity.admobBannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            // Posting runs the banner load on the UI thread after this callback returns, when the
            // container is already visible.
            this.activity.admobBannerContainer.post(new ContactListAdmobBannerTask(this.activity));

        } else if (configvalue.equals("admob_admanger")) {
            this.activity.admobBannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            this.activity.admobBannerContainer.post(new ContactListAdmanagerBannerTask(this.activity));
        } else if (configvalue.equals("fb")) {

            this.activity.admobBannerContainer.setVisibility(View.GONE);
            this.activity.fbBannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(this.activity, this.activity.fbBannerContainer);

        } else {
            this.activity.admobBannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            this.activity.admobBannerContainer.post(new ContactListDefaultBannerTask(this.activity));
        }


        String configvalue1 = this.activity.remoteConfig.getString("interstitial");
        AdConfigHelper.setInterstitialType(this.activity, configvalue1);
        // After the raw value is recorded, an unrecognised value loads the same AdMob unit as
        // "admob" and stores it in interstitialAd.
        if (configvalue1.equals("admob")) {
            this.activity.interstitialAd = InterstitialAdManager.loadInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial));
        } else if (configvalue1.equals("admob_admanger")) {
            // As in BrowserAdConfigListener, this branch loads through loadAdManagerInterstitial.
            this.activity.interstitialAd = InterstitialAdManager.loadAdManagerInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial_admanger));
        } else if (configvalue1.equals("fb")) {
            // createInterstitial's result replaces the field before loadInterstitial reads it.
            this.activity.fbInterstitialAd = FacebookAdHelper.createInterstitial(this.activity,
                    this.activity.fbInterstitialAd);

            FacebookAdHelper.loadInterstitial(this.activity, this.activity.fbInterstitialAd);
        } else {
            this.activity.interstitialAd = InterstitialAdManager.loadInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial));
        }


    }
}
