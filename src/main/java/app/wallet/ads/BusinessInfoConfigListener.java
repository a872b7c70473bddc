/*
 * Completion callback for a remote config fetch on the business info screen that chooses which ad
 * networks to use. It reads the banner key to pick a loader posted to bannerContainer, a Facebook
 * banner in fbBannerContainer, or a fallback loader, and makes exactly one container visible. It
 * then stores the interstitial key through AdConfigHelper and starts loading the matching
 * interstitial.
 */
package app.wallet.ads;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewBusinessInfoDetailActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

public class BusinessInfoConfigListener implements OnCompleteListener<Boolean> {

    public final ViewBusinessInfoDetailActivity activity;

    public BusinessInfoConfigListener(ViewBusinessInfoDetailActivity viewBusinessInfoDetailActivity) {
        this.activity = viewBusinessInfoDetailActivity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // The fetch outcome is only logged. The ad setup below runs even when the fetch failed,
        // using whatever values remoteConfig already holds.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }
        String banner = this.activity.remoteConfig.getString("banner");
        // Keys are compared exactly and with case. For example, "AdMob" or an empty string falls
        // through to the else branch.
        if (banner.equals("admob")) {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            // Posting runs the loader later on the UI thread instead of inside this callback.
            this.activity.bannerContainer.post(new BusinessInfoBannerLoader(activity));
        } else if (banner.equals("admob_admanger")) {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            this.activity.bannerContainer.post(new BusinessInfoAdManagerBannerLoader(activity));
        } else if (banner.equals("fb")) {
            this.activity.bannerContainer.setVisibility(View.GONE);
            this.activity.fbBannerContainer.setVisibility(View.VISIBLE);
            // Only this branch hides bannerContainer. The Facebook banner is loaded straight into
            // its own container without posting.
            FacebookAdHelper.loadBanner(activity, activity.fbBannerContainer);
        } else {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            this.activity.bannerContainer.post(new BusinessInfoViewBannerTask(activity));
        }

        String interstitial = this.activity.remoteConfig.getString("interstitial");
        // The raw key is stored as is, including values that match none of the branches below.
        AdConfigHelper.setInterstitialType(this.activity, interstitial);

        if (interstitial.equals("admob")) {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        } else if (interstitial.equals("admob_admanger")) {
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        } else if (interstitial.equals("fb")) {
            // The activity's field is replaced by what createInterstitial returns, and that object
            // is the one loaded.
            activity.fbInterstitialAd = FacebookAdHelper.createInterstitial(activity, activity.fbInterstitialAd);
            FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitialAd);
        } else {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        }

    }
}
