/*
 * Reacts to the end of a remote-config fetch on the FAQ screen and starts the banner and
 * interstitial loads that the config selects. When the task succeeded it logs whether parameters
 * changed, then reads the "banner" and "interstitial" keys from the activity's remote config. The
 * listener reads and writes the activity's banner containers, remote config and Facebook
 * interstitial field, so all of them must exist before the task completes. The AdMob banner load
 * is deferred by posting a runnable to its container, while the Facebook banner and both
 * interstitial types load directly from this callback.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.FAQActivity;
import com.evvito.securesafefolderlock.evnemex.R;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.ads.helpers.AppLog;

public class FaqAdConfigListener implements OnCompleteListener<Boolean> {
    public final FAQActivity faqActivity;
    public FaqAdConfigListener(FAQActivity faqActivity) {
        this.faqActivity = faqActivity;
    }
    @Override
    public void onComplete(Task<Boolean> task) {
        // A failed fetch only skips this log line; the ad selection below still runs with whatever
        // values remote config returns.
        if (task.isSuccessful()){
            boolean updated = task.getResult();
            AppLog.logBoolean("Config params updated: ", updated, "TAG");
        }
        // banner network chosen by remote config
        final String banner = faqActivity.remoteConfig.getString("banner");
        // Comparisons are exact and case-sensitive, and each branch leaves exactly one banner
        // container visible.
        if (banner.equals("admob")) {
            faqActivity.admobBannerContainer.setVisibility(View.VISIBLE);
            faqActivity.fbBannerContainer.setVisibility(View.GONE);
            // Posting runs the AdMob load later from the container's message queue, not inside
            // this completion callback.
            faqActivity.admobBannerContainer.post(new FaqBannerLoader(faqActivity));
        }
        else if(banner.equals("fb")){
            faqActivity.admobBannerContainer.setVisibility(View.GONE);
            faqActivity.fbBannerContainer.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(faqActivity, faqActivity.fbBannerContainer);
        }
        else {
            // Unrecognised values show the AdMob container and post FaqBannerFallbackLoader, which
            // loads the same banner unit as FaqBannerLoader.
            faqActivity.admobBannerContainer.setVisibility(View.VISIBLE);
            faqActivity.fbBannerContainer.setVisibility(View.GONE);
            faqActivity.admobBannerContainer.post(new FaqBannerFallbackLoader(faqActivity));

        }
        // interstitial network chosen by remote config
        final String intersial = faqActivity.remoteConfig.getString("interstitial");
        // The raw value is stored through AdConfigHelper before any load starts, including values
        // that match neither "admob" nor "fb".
        AdConfigHelper.setInterstitialType(faqActivity, intersial);
        if (intersial.equals("admob")) {
            InterstitialAdManager.loadAdManagerInterstitial(faqActivity,faqActivity.getResources().getString(R.string.interstitial));
        } else if (intersial.equals("fb")) {
            // The instance returned by createInterstitial replaces the activity field before
            // loading, so the field and the loaded ad are the same object.
            faqActivity.fbInterstitial=FacebookAdHelper.createInterstitial(faqActivity, faqActivity.fbInterstitial);
            FacebookAdHelper.loadInterstitial(faqActivity,faqActivity.fbInterstitial);
        } else {
            // Unrecognised values fall back to the same Ad Manager interstitial unit as "admob".
            InterstitialAdManager.loadAdManagerInterstitial(faqActivity,faqActivity.getResources().getString(R.string.interstitial));
        }
    }
}
