/*
 * Completion callback for the add/edit social network screen's remote config fetch. The banner key
 * selects an AdMob loader, an ad manager loader, a Facebook banner or a fallback loader, and the
 * two containers are toggled so only the one in use shows. The interstitial key is then saved
 * through AdConfigHelper and decides which interstitial loads, with the AdMob unit as the default.
 */
package app.wallet.ads;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditSocialNetworkDetailActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

public class SocialNetworkAdsListener implements OnCompleteListener<Boolean> {

    public final AddEditSocialNetworkDetailActivity activity;
    
    public SocialNetworkAdsListener(AddEditSocialNetworkDetailActivity addEditSocialNetworkDetailActivity) {
        this.activity = addEditSocialNetworkDetailActivity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // Only the log depends on success. Banner and interstitial setup below always run, using
        // whatever remoteConfig holds.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }
        String banner = activity.remoteConfig.getString("banner");
        // Exact, case-sensitive comparison. For example, "fb" picks the Facebook branch, but "FB"
        // falls to the default.
        if (banner.equals("admob")) {
            activity.bannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            activity.bannerContainer.post(new AddEditSocialNetworkBannerLoader(activity));
        } else if (banner.equals("admob_admanger")) {
            activity.bannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // The loader is posted, so it runs on the UI thread after this callback returns.
            activity.bannerContainer.post(new SocialNetworkAdManagerBannerLoader(activity));
        } else if (banner.equals("fb")) {
            activity.bannerContainer.setVisibility(View.GONE);
            activity.fbBannerContainer.setVisibility(View.VISIBLE);
            // This branch hides bannerContainer and loads the Facebook banner straight into
            // fbBannerContainer.
            FacebookAdHelper.loadBanner(activity, activity.fbBannerContainer);
        } else {
            activity.bannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // The default posts SocialNetworkBannerDisplayTask, not the loader used for admob.
            activity.bannerContainer.post(new SocialNetworkBannerDisplayTask(activity));
        }

        String interstitial = activity.remoteConfig.getString("interstitial");
        // Stored unchanged before loading, even for values none of the branches recognise.
        AdConfigHelper.setInterstitialType(activity, interstitial);

        if (interstitial.equals("admob")) {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        } else if (interstitial.equals("admob_admanger")) {
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        } else if (interstitial.equals("fb")) {
            // fbInterstitialAd is replaced by the return value of createInterstitial, which is the
            // instance then loaded.
            activity.fbInterstitialAd = FacebookAdHelper.createInterstitial(activity, activity.fbInterstitialAd);
            FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitialAd);
        } else {
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        }

    }
}
