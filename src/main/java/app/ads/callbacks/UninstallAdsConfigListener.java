package app.ads.callbacks;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.UninstallProtectionActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.ads.helpers.AdLoader;

public class UninstallAdsConfigListener implements OnCompleteListener<Boolean> {

    private final UninstallProtectionActivity activity;

    public UninstallAdsConfigListener(UninstallProtectionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }

        UninstallProtectionActivity uninstallProtectionActivity = this.activity;

        String adName = uninstallProtectionActivity.remoteConfig.getString("square_ads");
        if (adName.equals("admob_banner")) {
            uninstallProtectionActivity.fbNativeContainer.setVisibility(View.GONE);
            uninstallProtectionActivity.admobNativeContainer.setVisibility(View.GONE);
            uninstallProtectionActivity.admobBanner.setVisibility(View.VISIBLE);
            uninstallProtectionActivity.fbBanner.setVisibility(View.GONE);
            uninstallProtectionActivity.admobBanner.post(new UninstallBannerRunnable(uninstallProtectionActivity));
        }  else if (adName.equals("admob_banner_admanger")) {
            uninstallProtectionActivity.fbNativeContainer.setVisibility(View.GONE);
            uninstallProtectionActivity.admobNativeContainer.setVisibility(View.GONE);
            uninstallProtectionActivity.admobBanner.setVisibility(View.VISIBLE);
            uninstallProtectionActivity.fbBanner.setVisibility(View.GONE);
            uninstallProtectionActivity.admobBanner.post(new UninstallAdManagerBannerRunnable(uninstallProtectionActivity));
        } else if (adName.equals("admob_native")) {
            uninstallProtectionActivity.fbNativeContainer.setVisibility(View.GONE);
            uninstallProtectionActivity.admobNativeContainer.setVisibility(View.VISIBLE);
            uninstallProtectionActivity.admobBanner.setVisibility(View.GONE);
            uninstallProtectionActivity.fbBanner.setVisibility(View.GONE);
            AdLoader.loadNativeAd(uninstallProtectionActivity, uninstallProtectionActivity.getResources().getString(R.string.native_ad), uninstallProtectionActivity.admobNativeContainer);
        } else if (adName.equals("admob_native_admanger")) {
            uninstallProtectionActivity.fbNativeContainer.setVisibility(View.GONE);
            uninstallProtectionActivity.admobNativeContainer.setVisibility(View.VISIBLE);
            uninstallProtectionActivity.admobBanner.setVisibility(View.GONE);
            uninstallProtectionActivity.fbBanner.setVisibility(View.GONE);
            AdLoader.loadNativeAd(uninstallProtectionActivity, uninstallProtectionActivity.getResources().getString(R.string.native_ad_admanger), uninstallProtectionActivity.admobNativeContainer);
        } else if (adName.equals("fb_banner")) {
            uninstallProtectionActivity.fbNativeContainer.setVisibility(View.GONE);
            uninstallProtectionActivity.admobNativeContainer.setVisibility(View.GONE);
            uninstallProtectionActivity.admobBanner.setVisibility(View.GONE);
            uninstallProtectionActivity.fbBanner.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(uninstallProtectionActivity,
                    uninstallProtectionActivity.fbBanner);
        } else if (adName.equals("fb_native")) {
            uninstallProtectionActivity.fbNativeContainer.setVisibility(View.VISIBLE);
            uninstallProtectionActivity.admobNativeContainer.setVisibility(View.GONE);
            uninstallProtectionActivity.admobBanner.setVisibility(View.GONE);
            uninstallProtectionActivity.fbBanner.setVisibility(View.GONE);
            FacebookAdHelper.loadNativeAd(uninstallProtectionActivity, uninstallProtectionActivity.nativeAdContainer);
        } else {
            uninstallProtectionActivity.fbNativeContainer.setVisibility(View.GONE);
            uninstallProtectionActivity.admobNativeContainer.setVisibility(View.GONE);
            uninstallProtectionActivity.admobBanner.setVisibility(View.VISIBLE);
            uninstallProtectionActivity.fbBanner.setVisibility(View.GONE);
            uninstallProtectionActivity.admobBanner.post(new UninstallBannerRetryRunnable(uninstallProtectionActivity));
        }


        UninstallProtectionActivity afterSettingsUpdatedActivity = this.activity;
        String interstitial = afterSettingsUpdatedActivity.remoteConfig.getString("interstitial");
        AdConfigHelper.setInterstitialType(afterSettingsUpdatedActivity, interstitial);
        if(interstitial.equals("admob")){
            InterstitialAdManager.loadInterstitial(afterSettingsUpdatedActivity, afterSettingsUpdatedActivity.getResources().getString(R.string.interstitial));
        } else if(interstitial.equals("admob_admanger")){
            InterstitialAdManager.loadAdManagerInterstitial(afterSettingsUpdatedActivity,
                    afterSettingsUpdatedActivity.getResources().getString(R.string.interstitial_admanger));
        } else if(interstitial.equals("fb")){
            afterSettingsUpdatedActivity.fbInterstitial = FacebookAdHelper.createInterstitial(afterSettingsUpdatedActivity, afterSettingsUpdatedActivity.fbInterstitial);
            FacebookAdHelper.loadInterstitial(afterSettingsUpdatedActivity, afterSettingsUpdatedActivity.fbInterstitial);
        } else{
            InterstitialAdManager.loadInterstitial(afterSettingsUpdatedActivity, afterSettingsUpdatedActivity.getResources().getString(R.string.interstitial));
        }
    }
}
