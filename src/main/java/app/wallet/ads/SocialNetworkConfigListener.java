/*
 * Completion callback for the view social network screen's remote config fetch. The banner key
 * decides which of four loading paths runs and which container is visible. The interstitial key is
 * stored through AdConfigHelper, and the interstitial branch then reads it back through
 * getAdNetwork instead of the local variable, so the two calls must stay in this order.
 */
package app.wallet.ads;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewSocialNetworkDetailActivity;

import app.ads.helpers.FacebookAdHelper;
import com.evvito.securesafefolderlock.evnemex.R;
import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.InterstitialAdManager;

public class SocialNetworkConfigListener implements OnCompleteListener<Boolean> {

    public final ViewSocialNetworkDetailActivity activity;

    public SocialNetworkConfigListener(ViewSocialNetworkDetailActivity viewSocialNetworkDetailActivity) {
        this.activity = viewSocialNetworkDetailActivity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // The success flag only controls logging. The ad setup runs after both successful and
        // failed fetches.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }
        String banner = this.activity.remoteConfig.getString("banner");
        // Matching is exact. For example, "admob" posts SocialNetworkBannerLoader, while an empty
        // or unknown value reaches the default branch.
        if (banner.equals("admob")) {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            this.activity.bannerContainer.post(new SocialNetworkBannerLoader(activity));
        } else if (banner.equals("admob_admanger")) {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            // admob_admanger posts SocialNetworkAdManagerBanner, which uses the
            // R.string.banner_admanger unit.
            this.activity.bannerContainer.post(new SocialNetworkAdManagerBanner(activity));
        } else if (banner.equals("fb")) {
            this.activity.bannerContainer.setVisibility(View.GONE);
            this.activity.fbBannerContainer.setVisibility(View.VISIBLE);
            // Only here is bannerContainer hidden. The Facebook banner loads directly into
            // fbBannerContainer without posting.
            FacebookAdHelper.loadBanner(activity, activity.fbBannerContainer);
        } else {
            this.activity.bannerContainer.setVisibility(View.VISIBLE);
            this.activity.fbBannerContainer.setVisibility(View.GONE);
            // The default posts SocialNetworkViewBannerLoader, a different class from the admob
            // branch.
            this.activity.bannerContainer.post(new SocialNetworkViewBannerLoader(activity));
        }

        String interstitial = this.activity.remoteConfig.getString("interstitial");
        // The type is stored first, because the checks below read it back through
        // getAdNetwork rather than using the local string; the ad is loaded here and shown on back.
        AdConfigHelper.setInterstitialType(this.activity, interstitial);

        if (AdConfigHelper.getAdNetwork(this.activity).equals("admob")) {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        } else if (AdConfigHelper.getAdNetwork(this.activity).equals("admob_admanger")) {
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        } else if (AdConfigHelper.getAdNetwork(this.activity).equals("fb")) {
            // The activity field is overwritten with the instance createInterstitial returns
            // before loading it.
            activity.fbInterstitialAd = FacebookAdHelper.createInterstitial(activity, activity.fbInterstitialAd);
            FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitialAd);
        } else {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        }

    }
}
