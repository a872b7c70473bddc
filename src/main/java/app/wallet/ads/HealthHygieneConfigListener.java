/*
 * Handles the remote config fetch result for the view health and hygiene screen. The banner key
 * chooses among an AdMob loader, an ad manager loader, a Facebook banner or a fallback loader, and
 * one of the two containers is shown while the other is hidden. The interstitial key is then
 * stored through AdConfigHelper and drives which interstitial starts loading.
 */
package app.wallet.ads;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewHealthAndHygieneDetailActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

public class HealthHygieneConfigListener implements OnCompleteListener<Boolean> {

    public final ViewHealthAndHygieneDetailActivity activity;

    public HealthHygieneConfigListener(ViewHealthAndHygieneDetailActivity viewHealthAndHygieneDetailActivity) {
        this.activity = viewHealthAndHygieneDetailActivity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // A failed fetch is not logged, but the ad setup below still runs on the values
        // remoteConfig currently holds.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }
        String banner = activity.remoteConfig.getString("banner");
        // Matching is exact and case-sensitive. For example, "admob" posts
        // HealthHygieneBannerDelayed, while "ADMOB" or an empty value reaches the default branch.
        if (banner.equals("admob")) {
            activity.bannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            activity.bannerContainer.post(new HealthHygieneBannerDelayed(activity));
        } else if (banner.equals("admob_admanger")) {
            activity.bannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // Posting to the container defers the load to a later pass of the UI thread.
            activity.bannerContainer.post(new HealthHygieneAdManagerBannerLoader(activity));
        }  else if (banner.equals("fb")) {
            activity.bannerContainer.setVisibility(View.GONE);
            activity.fbBannerContainer.setVisibility(View.VISIBLE);
            // The Facebook branch alone hides bannerContainer and loads directly into
            // fbBannerContainer.
            FacebookAdHelper.loadBanner(activity, activity.fbBannerContainer);
        } else {
            // Unknown or unset values fall back to ViewHealthHygieneBannerLoader.
            activity.bannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            activity.bannerContainer.post(new ViewHealthHygieneBannerLoader(activity));
        }

        String interstitial = activity.remoteConfig.getString("interstitial");
        // The key is stored before loading, unchanged, even when it matches no branch.
        AdConfigHelper.setInterstitialType(activity, interstitial);

        if (interstitial.equals("admob")) {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        } else if (interstitial.equals("admob_admanger")) {
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        } else if (interstitial.equals("fb")) {
            // The activity field takes the instance returned by createInterstitial, and that
            // instance is then loaded.
            activity.fbInterstitialAd = FacebookAdHelper.createInterstitial(activity, activity.fbInterstitialAd);
            FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitialAd);
        } else {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        }
    }
}
