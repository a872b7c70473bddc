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

    /**
     * Runs whether or not the fetch succeeded. Both the banner and the interstitial are picked
     * from the values remote config currently holds.
     */
    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            AppLog.logBoolean("Config params updated: ", task.getResult().booleanValue(), "TAG");
        }

        SecureNotesActivity secureNotesActivity = activity;
        String whichBanner = secureNotesActivity.remoteConfig.getString("banner");

        // Exactly one banner container is shown. Any value other than admob, admob_admanger and fb
        // takes the admob path with the default banner unit.
        if (whichBanner.equals("admob")) {
            secureNotesActivity.bannerAdmobContainer.setVisibility(View.VISIBLE);
            secureNotesActivity.bannerContainer.setVisibility(View.GONE);
            secureNotesActivity.bannerAdmobContainer.post(new SecureNotesBannerRunnable(secureNotesActivity));
        } else if (whichBanner.equals("admob_admanger")) {
            secureNotesActivity.bannerAdmobContainer.setVisibility(View.VISIBLE);
            secureNotesActivity.bannerContainer.setVisibility(View.GONE);
            secureNotesActivity.bannerAdmobContainer.post(new SecureNotesAdmobBannerRunnable(secureNotesActivity));
        } else if (whichBanner.equals("fb")) {
            secureNotesActivity.bannerAdmobContainer.setVisibility(View.GONE);
            secureNotesActivity.bannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(secureNotesActivity, secureNotesActivity.bannerContainer);
        } else {
            secureNotesActivity.bannerAdmobContainer.setVisibility(View.VISIBLE);
            secureNotesActivity.bannerContainer.setVisibility(View.GONE);
            secureNotesActivity.bannerAdmobContainer.post(new SecureNotesDefaultBannerRunnable(secureNotesActivity));
        }
        SecureNotesActivity secureNotesActivity2 = activity;
        String whichInterstitial = secureNotesActivity2.remoteConfig.getString("interstitial");
        // The interstitial type is saved for every value, including unrecognized ones, before any
        // ad is requested.
        AdConfigHelper.setInterstitialType(secureNotesActivity2, whichInterstitial);

        if (whichInterstitial.equals("admob")) {
            InterstitialAdManager.loadInterstitial(secureNotesActivity2, secureNotesActivity2.getResources().getString(R.string.interstitial));
        } else if (whichInterstitial.equals("admob_admanger")) {
            InterstitialAdManager.loadAdManagerInterstitial(secureNotesActivity2, secureNotesActivity2.getResources().getString(R.string.interstitial_admanger));
        } else if (whichInterstitial.equals("fb")) {
            // The instance returned by the helper replaces the activity's field, and that same
            // instance is then loaded.
            secureNotesActivity2.interstitialAd = FacebookAdHelper.createInterstitial(secureNotesActivity2, secureNotesActivity2.interstitialAd);
            FacebookAdHelper.loadInterstitial(secureNotesActivity2, secureNotesActivity2.interstitialAd);
        } else {
            // Unrecognized values load the admob interstitial, just as the admob case does.
            InterstitialAdManager.loadInterstitial(secureNotesActivity2, secureNotesActivity2.getResources().getString(R.string.interstitial));
        }
    }
}
