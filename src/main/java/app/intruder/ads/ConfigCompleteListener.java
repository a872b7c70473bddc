/*
 * Runs when the Boolean config task finishes and sets up IntruderActivity's ads from the
 * activity's remoteConfig. Whether or not the task succeeded, it reads the banner key to choose
 * one of two containers and one loader. It then reads the interstitial key, records it through
 * AdConfigHelper and loads the matching interstitial into a field on the activity.
 */
package app.intruder.ads;

import android.view.View;

import androidx.annotation.NonNull;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

import app.ads.helpers.AppLog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.intruder.IntruderActivity;

public class ConfigCompleteListener implements OnCompleteListener<Boolean> {

  public final IntruderActivity activity;

  public ConfigCompleteListener(IntruderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(@NonNull Task<Boolean> task) {
    // The result is only logged; the keys below are read even when the task failed.
    if (task.isSuccessful()) {
      final boolean updated = task.getResult();
      AppLog.logBoolean("Config params updated: ", updated, "TAG");

    }

    String banner = this.activity.remoteConfig.getString("banner");

    // Only one container is visible, so the hidden one takes no space; admob, admob_admanger and
    // any other value use bannerContainer, and only fb uses the other.
    if (banner.equals("admob")) {
      activity.bannerContainer.setVisibility(View.VISIBLE);
      activity.fbBannerContainer.setVisibility(View.GONE);

      // Posting defers the load to the container's UI thread message queue.
      activity.bannerContainer.post(new BannerLoadAdmob(activity));

    } else if(banner.equals("admob_admanger")) {
      activity.bannerContainer.setVisibility(View.VISIBLE);
      activity.fbBannerContainer.setVisibility(View.GONE);

      activity.bannerContainer.post(new BannerLoadAdManager(activity));

    } else if(banner.equals("fb")) {
      activity.bannerContainer.setVisibility(View.GONE);
      activity.fbBannerContainer.setVisibility(View.VISIBLE);
      // The fb banner loads at once, without posting.
      FacebookAdHelper.loadBanner(activity, activity.fbBannerContainer);

    } else {
      // Any other value, including an empty one, falls back to the default banner unit.
      activity.bannerContainer.setVisibility(View.VISIBLE);
      activity.fbBannerContainer.setVisibility(View.GONE);

      activity.bannerContainer.post(new BannerLoadDefault(activity));

    }

    String interstitial = this.activity.remoteConfig.getString("interstitial");
            // The type is recorded before any interstitial starts loading.
            AdConfigHelper.setInterstitialType(activity, interstitial);
            if (interstitial.equals("admob")) {
              activity.interstitialAd = InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
            } else if(interstitial.equals("admob_admanger")) {
              activity.interstitialAd = InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
            } else if(interstitial.equals("fb")) {
              // The helper receives the current fbInterstitialAd and returns the one that is then
              // loaded and kept.
              activity.fbInterstitialAd = FacebookAdHelper.createInterstitial(activity, activity.fbInterstitialAd);
              FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitialAd);
            } else {
              // An unknown value loads the interstitial unit, the same as admob.
              activity.interstitialAd = InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
            }
  }
}
