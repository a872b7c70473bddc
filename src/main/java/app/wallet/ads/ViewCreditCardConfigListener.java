/*
 * Applies remote config to the credit card view screen once the fetch task finishes. The "banner"
 * value decides which of bannerContainer and fbBannerContainer is shown and which loader runs. The
 * "interstitial" value is stored via AdConfigHelper and then decides which interstitial is
 * preloaded. Each comparison calls getString again rather than caching it, and matching is exact
 * and case-sensitive, so unmatched values take the else branches.
 */
package app.wallet.ads;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewCreditCardDetailActivity;
import app.ads.helpers.AppLog;
import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

/**
 * Completion callback for the remote config task. It picks the banner and interstitial networks
 * for the credit card view screen from the "banner" and "interstitial" values.
 */
public class ViewCreditCardConfigListener implements OnCompleteListener<Boolean> {
    public final ViewCreditCardDetailActivity activity;

    public ViewCreditCardConfigListener(ViewCreditCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // getResult is read only on success, because a failed task throws from it. The ad setup
        // below runs either way, using whatever values remoteConfig already holds.
        if (task.isSuccessful()) {
            // The result only feeds the log line.
            boolean updated = task.getResult();
            AppLog.logBoolean("Config params updated: ", updated, "TAG");
        }

        // Banner network is chosen by the remote config value
        if (activity.remoteConfig.getString("banner").equals("admob")) {
            activity.bannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // Each branch leaves exactly one container visible. The load is queued on the
            // container rather than run inline.
            activity.bannerContainer.post(new ViewCreditCardBannerLoader(activity));
        } else if (activity.remoteConfig.getString("banner").equals("admob_admanger")) {
            activity.bannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // admob_admanger posts its own loader class, separate from the admob one; the value
            // must match this spelling exactly.
            activity.bannerContainer.post(new ViewCreditCardAdmangerBannerLoader(activity));
        } else if (activity.remoteConfig.getString("banner").equals("fb")) {
            activity.bannerContainer.setVisibility(View.GONE);
            activity.fbBannerContainer.setVisibility(View.VISIBLE);
            // The fb path loads directly on the current thread instead of posting, and fills
            // fbBannerContainer.
            FacebookAdHelper.loadBanner(activity, activity.fbBannerContainer);
        } else {
            // Any value other than the three named ones lands here and loads the same unit as
            // "admob".
            activity.bannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // ViewCreditCardBannerPoster is posted here, not the ViewCreditCardBannerLoader used
            // by the admob branch.
            activity.bannerContainer.post(new ViewCreditCardBannerPoster(activity));
        }


        // The raw interstitial value is recorded before any interstitial load starts.
        AdConfigHelper.setInterstitialType(activity, activity.remoteConfig.getString("interstitial"));
        // This is the same four-way split as the banner: admob and any unknown value use the
        // interstitial string resource, and admob_admanger uses interstitial_admanger.
        if (activity.remoteConfig.getString("interstitial").equals("admob")) {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));

        } else if (activity.remoteConfig.getString("interstitial").equals("admob_admanger")) {
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        } else if (activity.remoteConfig.getString("interstitial").equals("fb")) {

            // The previous instance goes in and the returned one is stored back, so the field
            // holds the ad that is then loaded.
            activity.fbInterstitialAd = FacebookAdHelper.createInterstitial(activity, activity.fbInterstitialAd);
            // Here the fb interstitial is only loaded, not shown.
            FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitialAd);


        } else {

            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        }


    }
}
