/*
 * Sets up the ads of SettingNextActivity once the remote-config fetch completes. The square_ads
 * string chooses which of four containers to show, hides the other three, and loads the matching
 * AdMob, Ad Manager or Audience Network ad into it. Banners are posted to the banner view, while
 * native ads load directly. The interstitial string is then saved through AdConfigHelper and used
 * to preload the matching interstitial into the activity's fields.
 */
package app.ads.callbacks;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.SettingNextActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.ads.helpers.AdLoader;

public class SettingAdsConfigListener implements OnCompleteListener<Boolean> {

    private final SettingNextActivity activity;

    public SettingAdsConfigListener(SettingNextActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // A failed fetch only skips this log line. The choices below then use remoteConfig's
        // current values.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }

        String adName = activity.remoteConfig.getString("square_ads");
        // Each branch sets all four container visibilities, so exactly one container is visible
        // whatever the earlier state was.
        if (adName.equals("admob_banner")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.fbBanner.setVisibility(View.GONE);
            // Posting to the banner view defers the load to a later turn of the main thread's
            // queue, after this callback returns.
            activity.admobBanner.post(new AdmobBannerRunnable(activity));
        } else if (adName.equals("admob_banner_admanger")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.fbBanner.setVisibility(View.GONE);
            activity.admobBanner.post(new AdManagerBannerRunnable(activity));
        } else if (adName.equals("admob_native")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.VISIBLE);
            activity.admobBanner.setVisibility(View.GONE);
            activity.fbBanner.setVisibility(View.GONE);
            // Native ads load straight into their container, without posting.
            AdLoader.loadNativeAd(activity, activity.getResources().getString(R.string.native_ad), activity.admobNativeContainer);
        }
        else if (adName.equals("fb_banner")) {
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBanner.setVisibility(View.GONE);
            activity.fbBanner.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(activity,
                    activity.fbBanner);
        } else if (adName.equals("fb_native")) {
            activity.fbNativeContainer.setVisibility(View.VISIBLE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBanner.setVisibility(View.GONE);
            activity.fbBanner.setVisibility(View.GONE);
            // The Audience Network native ad loads into nativeAdContainer, not into
            // fbNativeContainer itself.
            FacebookAdHelper.loadNativeAd(activity, activity.nativeAdContainer);
        } else {
            // Any value not matched above falls back to the plain AdMob banner. This includes
            // admob_native_admanger, which only the uninstall screen handles.
            activity.fbNativeContainer.setVisibility(View.GONE);
            activity.admobNativeContainer.setVisibility(View.GONE);
            activity.admobBanner.setVisibility(View.VISIBLE);
            activity.fbBanner.setVisibility(View.GONE);
            activity.admobBanner.post(new AdmobDefaultBannerRunnable(activity));
        }


        String interstitial = activity.remoteConfig.getString("interstitial");
        // The raw value is stored even when it matches no branch below. In that case the load
        // falls back to the standard AdMob unit.
        AdConfigHelper.setInterstitialType(activity, interstitial);
        if(interstitial.equals("admob")){
            activity.admobInterstitial = InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        } else if(interstitial.equals("admob_admanger")){
            // Both AdMob paths write the same admobInterstitial field, so the activity holds only
            // one AdMob interstitial at a time.
            activity.admobInterstitial = InterstitialAdManager.loadAdManagerInterstitial(activity,
                    activity.getResources().getString(R.string.interstitial_admanger));
        } else if(interstitial.equals("fb")){
            // The existing fbInterstitial is passed in and is replaced by whatever
            // createInterstitial returns.
            activity.fbInterstitial = FacebookAdHelper.createInterstitial(activity, activity.fbInterstitial);
            FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitial);
        } else{
            activity.admobInterstitial = InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
        }
    }
}
