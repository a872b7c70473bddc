/*
 * Configures ads on the e-commerce view screen after the remote config task completes. Both
 * strings are read once up front, so every check sees the same pair of values. The banner value
 * switches visibility between admobBanner and bannerContainer and starts one loader. The
 * interstitial value is recorded through AdConfigHelper and then picks a network, and the fb
 * choice also replaces activity.interstitialAd.
 */
package app.wallet.ads;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewEcommerceDetailActivity;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.ads.helpers.AppLog;

/**
 * Runs when the remote config fetch finishes, whether it succeeded or not, and picks the banner
 * and interstitial networks from the banner and interstitial strings.
 */
public class ViewEcommerceAdConfigListener implements OnCompleteListener<Boolean> {
  public final ViewEcommerceDetailActivity activity;

  public ViewEcommerceAdConfigListener(ViewEcommerceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(Task<Boolean> task) {
    // getResult() throws on a failed task, so it is read only on success. On failure, the values
    // remoteConfig already holds are used.
    if (task.isSuccessful()) {
      // The flag is only logged.
      boolean updated = task.getResult();
      AppLog.logBoolean("Config params updated: ", updated, "TAG");
    }

    // Values are compared exactly as stored: for example, "Admob" or a value with trailing spaces
    // goes to the fallback branches.
    String bannerRC = activity.remoteConfig.getString("banner");
    String interstitialRC = activity.remoteConfig.getString("interstitial");
    // Show the banner of the network chosen in remote config
    if (bannerRC.equals("admob")) {
      activity.admobBanner.setVisibility(View.VISIBLE);
      activity.bannerContainer.setVisibility(View.GONE);
      // post() defers the load to a later UI-thread pass, after admobBanner has been made visible.
      activity.admobBanner.post(new EcommerceBannerRunnable(activity));
    } else if (bannerRC.equals("admob_admanger")) {
      activity.admobBanner.setVisibility(View.VISIBLE);
      activity.bannerContainer.setVisibility(View.GONE);
      // admob_admanger posts its own runnable. The admob and fallback branches post
      // EcommerceBannerRunnable and ViewEcommerceBannerRunnable respectively.
      activity.admobBanner.post(new EcommerceAdmangerBannerRunnable(activity));
    } else if (bannerRC.equals("fb")) {
      // fb hides admobBanner and shows bannerContainer. Every other branch does the reverse, so
      // exactly one of them is visible.
      activity.admobBanner.setVisibility(View.GONE);
      activity.bannerContainer.setVisibility(View.VISIBLE);
      // The fb banner loads straight away into bannerContainer, without posting.
      FacebookAdHelper.loadBanner(activity, activity.bannerContainer);
    } else {
      // Unrecognized values fall back to the standard banner unit. The comparisons are
      // case-sensitive.
      activity.admobBanner.setVisibility(View.VISIBLE);
      activity.bannerContainer.setVisibility(View.GONE);
      activity.admobBanner.post(new ViewEcommerceBannerRunnable(activity));
    }

    // loadConfig gets the raw interstitial value for every branch, before any interstitial is
    // loaded.
    AdConfigHelper.setInterstitialType(activity, interstitialRC);
    // admob and unmatched values both load the interstitial string resource, while admob_admanger
    // uses interstitial_admanger.
    if (interstitialRC.equals("admob")) {
      InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
    } else if (interstitialRC.equals("admob_admanger")) {
      InterstitialAdManager.loadAdManagerInterstitial(activity, activity.getResources().getString(R.string.interstitial_admanger));
    } else if (interstitialRC.equals("fb")) {
      // The returned ad replaces activity.interstitialAd, so the activity holds the current
      // instance. It is shown at once, not only loaded.
      activity.interstitialAd = FacebookAdHelper.createInterstitial(activity, activity.interstitialAd);
      FacebookAdHelper.showInterstitial(activity, activity.interstitialAd);
    } else {
      InterstitialAdManager.loadInterstitial(activity, activity.getResources().getString(R.string.interstitial));
    }
  }
}
