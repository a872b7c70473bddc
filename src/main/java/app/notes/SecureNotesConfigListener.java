/*
 * Handles completion of a remote config fetch for the secure notes screen by choosing both its
 * banner source and its interstitial source. The banner key decides which of two containers is
 * visible and which network loads into it. The interstitial key is first stored through
 * AdConfigHelper and then used to start loading the matching interstitial. Unrecognised values of
 * either key fall back to AdMob with the standard unit.
 */
package app.notes;

import android.view.View;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.ads.helpers.AppLog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.secureNotes.SecureNotesActivity;

public class SecureNotesConfigListener implements OnCompleteListener<Boolean> {
    public final SecureNotesActivity activity;

    public SecureNotesConfigListener(SecureNotesActivity secureNotesActivity) {
        this.activity = secureNotesActivity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Success is only logged. Both choices below also run after a failed fetch, using whatever
        // values remoteConfig currently holds.
        if (task.isSuccessful()) {
            AppLog.logBoolean("Config params updated: ", task.getResult(), "TAG");
        }

        String whichBanner = activity.remoteConfig.getString("banner");

        if (whichBanner.equals("admob")) {
            activity.bannerAdmobContainer.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            // Banner loading is posted to the container's queue, so it starts on the UI thread
            // after the visibility change.
            activity.bannerAdmobContainer.post(new SecureNotesBannerRunnable(activity));
        } else if (whichBanner.equals("admob_admanger")) {
            activity.bannerAdmobContainer.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            activity.bannerAdmobContainer.post(new SecureNotesAdmobBannerRunnable(activity));
        } else if (whichBanner.equals("fb")) {
            activity.bannerAdmobContainer.setVisibility(View.GONE);
            activity.bannerContainer.setVisibility(View.VISIBLE);
            // Facebook banners go into the separate bannerContainer and load immediately rather
            // than being posted.
            FacebookAdHelper.loadBanner(activity, activity.bannerContainer);
        } else {
            activity.bannerAdmobContainer.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            activity.bannerAdmobContainer.post(new SecureNotesDefaultBannerRunnable(activity));
        }
        String whichInterstitial = activity.remoteConfig.getString("interstitial");
        // The chosen type is stored before any load starts, whichever branch follows.
        AdConfigHelper.setInterstitialType(activity, whichInterstitial);

        if (whichInterstitial.equals("admob")) {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        } else if (whichInterstitial.equals("admob_admanger")) {
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        } else if (whichInterstitial.equals("fb")) {
            // The helper receives the current interstitialAd and its result replaces that field,
            // so loadInterstitial works on the returned object.
            activity.interstitialAd = FacebookAdHelper.createInterstitial(activity, activity.interstitialAd);
            FacebookAdHelper.loadInterstitial(activity, activity.interstitialAd);
        } else {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        }
    }
}
