/*
 * Handles the end of a remote config fetch on the custom call tutorial screen by choosing which of
 * four ad containers to show and starting that ad's load. It reads square_ads from the activity's
 * remoteConfig. Each branch makes exactly one of cardSquareFbNative, cardSquareAdmobNative,
 * bannerSquareAdmob or bannerSquareFb visible and hides the other three. Banner loads are posted
 * as runnables to bannerSquareAdmob, while native and FacebookAdHelper loads start at once.
 */
package app.ads.callbacks;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.CustomCallTutorialActivity;
import app.ads.helpers.AdLoader;
import app.ads.helpers.FacebookAdHelper;

public class CustomCallTutorialConfigListener implements OnCompleteListener<Boolean> {
    public final CustomCallTutorialActivity activity;
    public CustomCallTutorialConfigListener(CustomCallTutorialActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {

        // getResult is read only when the task succeeded, because on a failed task it would throw.
        // Either way the method goes on to read square_ads, so a failed fetch still sets up an ad.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.i("TAG", "Config params updated: " + updated);
        }
        // Show only the ad slot chosen by remote config
        String square_ads = activity.remoteConfig.getString("square_ads");
        if (square_ads.equals("admob_banner")) {
            activity.cardSquareFbNative.setVisibility(View.GONE);
            activity.cardSquareAdmobNative.setVisibility(View.GONE);
            activity.bannerSquareAdmob.setVisibility(View.VISIBLE);
            activity.bannerSquareFb.setVisibility(View.GONE);
            // The banner load is posted to the view's message queue, so it runs after this
            // callback has returned and the visibility change above has been applied.
            activity.bannerSquareAdmob.post(new CustomCallBannerRunnable(activity));
        } else if (square_ads.equals("admob_banner_admanger")) {
            activity.cardSquareFbNative.setVisibility(View.GONE);
            activity.cardSquareAdmobNative.setVisibility(View.GONE);
            activity.bannerSquareAdmob.setVisibility(View.VISIBLE);
            activity.bannerSquareFb.setVisibility(View.GONE);
            activity.bannerSquareAdmob.post(new CustomCallAdManagerBannerRunnable(activity));
        } else if (square_ads.equals("admob_native")) {
            activity.cardSquareFbNative.setVisibility(View.GONE);
            activity.cardSquareAdmobNative.setVisibility(View.VISIBLE);
            activity.bannerSquareAdmob.setVisibility(View.GONE);
            activity.bannerSquareFb.setVisibility(View.GONE);
            // Native ads load straight into the card with no posting. This branch and the next
            // differ only in the unit string, native_ad versus native_ad_admanger.
            AdLoader.loadNativeAd(activity, activity.getResources().getString(R.string.native_ad), activity.cardSquareAdmobNative);
        } else if (square_ads.equals("admob_native_admanger")) {
            activity.cardSquareFbNative.setVisibility(View.GONE);
            activity.cardSquareAdmobNative.setVisibility(View.VISIBLE);
            activity.bannerSquareAdmob.setVisibility(View.GONE);
            activity.bannerSquareFb.setVisibility(View.GONE);
            AdLoader.loadNativeAd(activity, activity.getResources().getString(R.string.native_ad_admanger), activity.cardSquareAdmobNative);
        } else if (square_ads.equals("fb_banner")) {
            activity.cardSquareFbNative.setVisibility(View.GONE);
            activity.cardSquareAdmobNative.setVisibility(View.GONE);
            activity.bannerSquareAdmob.setVisibility(View.GONE);
            activity.bannerSquareFb.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(activity, activity.bannerSquareFb);
        } else if (square_ads.equals("fb_native")) {
            activity.cardSquareFbNative.setVisibility(View.VISIBLE);
            activity.cardSquareAdmobNative.setVisibility(View.GONE);
            activity.bannerSquareAdmob.setVisibility(View.GONE);
            activity.bannerSquareFb.setVisibility(View.GONE);
            FacebookAdHelper.loadNativeAd(activity, activity.nativeAdContainer);
        } else {
            // Any value not listed above lands here, for example a mistyped "admob_bannr" or a
            // different letter case, since equals is case-sensitive. It shows the plain AdMob
            // banner through CustomCallBannerRetryRunnable, the same load as admob_banner.
            activity.cardSquareFbNative.setVisibility(View.GONE);
            activity.cardSquareAdmobNative.setVisibility(View.GONE);
            activity.bannerSquareAdmob.setVisibility(View.VISIBLE);
            activity.bannerSquareFb.setVisibility(View.GONE);
            activity.bannerSquareAdmob.post(new CustomCallBannerRetryRunnable(activity));
        }
    }
}
