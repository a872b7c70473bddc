/*
 * Runs when a remote config fetch completes and sets up the ads on the email account detail
 * screen. The "banner" value picks which of admobBanner and bannerContainer is shown and which
 * banner load starts. The "interstitial" value is recorded through AdConfigHelper and then starts
 * one interstitial load. Both values are read even when the fetch failed.
 */
package app.wallet.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewEmailAccountDetailActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

public class ViewEmailAccountConfigListener implements OnCompleteListener<Boolean> {
    public final ViewEmailAccountDetailActivity activity;

    public ViewEmailAccountConfigListener(ViewEmailAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // getResult throws on a failed Task, so the updated flag is logged only after a successful
        // fetch.
        if(task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.i("TAG", "Config params updated: "+updated);
        }

        // The comparisons are exact string matches. Anything other than "admob", "admob_admanger"
        // or "fb" falls through to EmailAccountBannerLoader in the last else.
        String banner = activity.remoteConfig.getString("banner");
        if(banner.equals("admob")) {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            // Showing admobBanner and hiding bannerContainer first leaves a single visible banner
            // area. The load itself is queued on the view.
            activity.admobBanner.post(new ViewEmailAccountAdMobBannerRunnable(activity));

        } else if(banner.equals("admob_admanger")) {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            activity.admobBanner.post(new ViewEmailAccountAdMangerBannerRunnable(activity));
        } else if(banner.equals("fb")) {
            // The fb case inverts the layout and loads straight into bannerContainer, with no
            // post.
            activity.admobBanner.setVisibility(View.GONE);
            activity.bannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(activity, activity.bannerContainer);
        } else {
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
            // The fallback keeps the admob layout and posts EmailAccountBannerLoader.
            activity.admobBanner.post(new EmailAccountBannerLoader(activity));
        }

        String interstitial = activity.remoteConfig.getString("interstitial");
        // The value is stored through AdConfigHelper before any load, even if no branch below
        // matches it.
        AdConfigHelper.setInterstitialType(activity, interstitial);

        if(interstitial.equals("admob"))
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        // One chain with the "admob" check above, so each value starts one load. Values it does not
        // recognise reach the final else and the standard interstitial unit.
        else if(interstitial.equals("admob_admanger"))
            InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
        else if(interstitial.equals("fb")) {
            // The current interstitialAd is passed to createInterstitial and replaced by its
            // return. loadInterstitial then loads that returned object, so the two calls can't be
            // swapped.
            activity.interstitialAd = FacebookAdHelper.createInterstitial(activity, activity.interstitialAd);

            FacebookAdHelper.loadInterstitial(activity, activity.interstitialAd);
        } else
            InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
    }
}
