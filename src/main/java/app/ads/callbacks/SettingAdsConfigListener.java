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
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }

        SettingNextActivity settingNextActivity = this.activity;

        String adName = settingNextActivity.remoteConfig.getString("square_ads");
        if (adName.equals("admob_banner")) {
            settingNextActivity.fbNativeContainer.setVisibility(View.GONE);
            settingNextActivity.admobNativeContainer.setVisibility(View.GONE);
            settingNextActivity.admobBanner.setVisibility(View.VISIBLE);
            settingNextActivity.fbBanner.setVisibility(View.GONE);
            settingNextActivity.admobBanner.post(new AdmobBannerRunnable(settingNextActivity));
        } else if (adName.equals("admob_banner_admanger")) {
            settingNextActivity.fbNativeContainer.setVisibility(View.GONE);
            settingNextActivity.admobNativeContainer.setVisibility(View.GONE);
            settingNextActivity.admobBanner.setVisibility(View.VISIBLE);
            settingNextActivity.fbBanner.setVisibility(View.GONE);
            settingNextActivity.admobBanner.post(new AdManagerBannerRunnable(settingNextActivity));
        } else if (adName.equals("admob_native")) {
            settingNextActivity.fbNativeContainer.setVisibility(View.GONE);
            settingNextActivity.admobNativeContainer.setVisibility(View.VISIBLE);
            settingNextActivity.admobBanner.setVisibility(View.GONE);
            settingNextActivity.fbBanner.setVisibility(View.GONE);
            AdLoader.loadNativeAd(settingNextActivity, settingNextActivity.getResources().getString(R.string.native_ad), settingNextActivity.admobNativeContainer);
        }
        else if (adName.equals("fb_banner")) {
            settingNextActivity.fbNativeContainer.setVisibility(View.GONE);
            settingNextActivity.admobNativeContainer.setVisibility(View.GONE);
            settingNextActivity.admobBanner.setVisibility(View.GONE);
            settingNextActivity.fbBanner.setVisibility(View.VISIBLE);
            FacebookAdHelper.loadBanner(settingNextActivity,
                    settingNextActivity.fbBanner);
        } else if (adName.equals("fb_native")) {
            settingNextActivity.fbNativeContainer.setVisibility(View.VISIBLE);
            settingNextActivity.admobNativeContainer.setVisibility(View.GONE);
            settingNextActivity.admobBanner.setVisibility(View.GONE);
            settingNextActivity.fbBanner.setVisibility(View.GONE);
            FacebookAdHelper.loadNativeAd(settingNextActivity, settingNextActivity.nativeAdContainer);
        } else {
            settingNextActivity.fbNativeContainer.setVisibility(View.GONE);
            settingNextActivity.admobNativeContainer.setVisibility(View.GONE);
            settingNextActivity.admobBanner.setVisibility(View.VISIBLE);
            settingNextActivity.fbBanner.setVisibility(View.GONE);
            settingNextActivity.admobBanner.post(new AdmobDefaultBannerRunnable(settingNextActivity));
        }


        SettingNextActivity settingNextActivitiyInterstitial = this.activity;
        String interstitial = settingNextActivitiyInterstitial.remoteConfig.getString("interstitial");
        AdConfigHelper.setInterstitialType(settingNextActivitiyInterstitial, interstitial);
        if(interstitial.equals("admob")){
            settingNextActivitiyInterstitial.admobInterstitial = InterstitialAdManager.loadInterstitial(settingNextActivitiyInterstitial, settingNextActivitiyInterstitial.getResources().getString(R.string.interstitial));
        } else if(interstitial.equals("admob_admanger")){
            settingNextActivitiyInterstitial.admobInterstitial = InterstitialAdManager.loadAdManagerInterstitial(settingNextActivitiyInterstitial,
                    settingNextActivitiyInterstitial.getResources().getString(R.string.interstitial_admanger));
        } else if(interstitial.equals("fb")){
            settingNextActivitiyInterstitial.fbInterstitial = FacebookAdHelper.createInterstitial(settingNextActivitiyInterstitial, settingNextActivitiyInterstitial.fbInterstitial);
            FacebookAdHelper.loadInterstitial(settingNextActivitiyInterstitial, settingNextActivitiyInterstitial.fbInterstitial);
        } else{
            settingNextActivitiyInterstitial.admobInterstitial = InterstitialAdManager.loadInterstitial(settingNextActivitiyInterstitial, settingNextActivitiyInterstitial.getResources().getString(R.string.interstitial));
        }
    }
}
