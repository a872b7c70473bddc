/*
 * Runs when MainActivity's remote config fetch finishes and sets up the home screen's ads from two
 * config values. "square_ads" chooses one of four ad slots: the AdMob native card, the Audience
 * Network native card, the AdMob banner container or the Audience Network banner container. Each
 * branch makes exactly that slot visible and starts its load. "interstitial" then chooses which
 * network loads the interstitial. Both values are written to activity.currentAdType in turn, so
 * afterwards it holds the interstitial value, and unknown values fall back to an AdMob banner and
 * an AdMob interstitial.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.MainActivity;
import com.evvito.securesafefolderlock.evnemex.R;

import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;

import app.ads.helpers.AppLog;
import app.ads.helpers.AdLoader;

public class MainAdsConfigListener implements OnCompleteListener<Boolean> {
    public final MainActivity activity;

    public MainAdsConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> configTask) {

        // The fetch outcome only decides whether to log; the values below are read even when the
        // fetch failed.
        if (configTask.isSuccessful()) {
            boolean updated = configTask.getResult();
            AppLog.logBoolean("Config params updated: ", updated, "TAG");

        }

        String square;
        // The chained assignment also stores the slot choice in currentAdType, which the
        // interstitial assignment further down then overwrites.
        square = activity.currentAdType = activity.remoteConfig.getString("square_ads");
        Log.e("TAG11LL:: ", "displayWelcomeMessage: " + square);

        // Every branch sets all four ad views, hiding three and showing one, so a change of config
        // value never leaves two slots visible at once.
        if (square.equals("admob_banner")) {
            activity.fbNativeCard.setVisibility(View.GONE);
            activity.admobNativeCard.setVisibility(View.GONE);
            activity.admobBannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // post queues the loader on the UI thread behind the container's pending work, such as
            // layout, instead of loading immediately.
            activity.admobBannerContainer.post(new MainBannerLoader(activity));

        } else if (square.equals("admob_native")) {
            activity.fbNativeCard.setVisibility(View.GONE);
            activity.admobNativeCard.setVisibility(View.VISIBLE);
            activity.admobBannerContainer.setVisibility(View.GONE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // AdMob and Ad Manager native ads share AdLoader.loadNativeAd and the same card; only
            // the ad unit resource differs (native_ad_home versus native_ad_home_admanger).
            AdLoader.loadNativeAd(activity, activity.getResources().getString(R.string.native_ad_home), activity.admobNativeCard);

        } else if (square.equals("admob_banner_admanger")) {
            activity.fbNativeCard.setVisibility(View.GONE);
            activity.admobNativeCard.setVisibility(View.GONE);
            activity.admobBannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // Same container and posting as the plain AdMob banner, but with an Ad Manager loader.
            activity.admobBannerContainer.post(new MainBannerAdManagerLoader(activity));

        } else if (square.equals("admob_native_admanger")) {
            activity.fbNativeCard.setVisibility(View.GONE);
            activity.admobNativeCard.setVisibility(View.VISIBLE);
            activity.admobBannerContainer.setVisibility(View.GONE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            AdLoader.loadNativeAd(activity, activity.getResources().getString(R.string.native_ad_home_admanger), activity.admobNativeCard);

        } else if (square.equals("fb_banner")) {
            activity.fbNativeCard.setVisibility(View.GONE);
            activity.admobNativeCard.setVisibility(View.GONE);
            activity.admobBannerContainer.setVisibility(View.GONE);
            activity.fbBannerContainer.setVisibility(View.VISIBLE);
            LinearLayout layout = activity.fbBannerContainer;
            // The Audience Network SDK is initialized on this path before the banner view is
            // created.
            AudienceNetworkAds.initialize(activity);
            // A new rectangle banner view of height 250 is built on every call, whether or not the
            // container already holds one.
            AdView bannerView = new AdView(activity, activity.getString(R.string.fb_banner_home_300X250), AdSize.RECTANGLE_HEIGHT_250);
            // Add the banner only once
            if (layout.getChildCount() <= 0) {
                layout.addView(bannerView);
            }
            FacebookAdHelper.loadBanner(bannerView);

        } else if (square.equals("fb_native")) {
            activity.fbNativeCard.setVisibility(View.VISIBLE);
            activity.admobNativeCard.setVisibility(View.GONE);
            activity.admobBannerContainer.setVisibility(View.GONE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            FacebookAdHelper.loadNativeAd(activity, activity.nativeAdContainer);

        } else {
            activity.fbNativeCard.setVisibility(View.GONE);
            activity.admobNativeCard.setVisibility(View.GONE);
            activity.admobBannerContainer.setVisibility(View.VISIBLE);
            activity.fbBannerContainer.setVisibility(View.GONE);
            // Fallback for any other value, and the only branch that uses MainBannerRetryLoader
            // rather than MainBannerLoader.
            activity.admobBannerContainer.post(new MainBannerRetryLoader(activity));

        }

        String interstitial;
        interstitial = activity.currentAdType = activity.remoteConfig.getString("interstitial");
        Log.e(MainActivity.logTag, "displayWelcomeMessage1: " + interstitial);
        // The chosen type is passed to AdConfigHelper before any load starts.
        AdConfigHelper.setInterstitialType(activity, interstitial);
        if (interstitial.equals("admob")) {
            // AdMob interstitial loaded with an AdManagerAdRequest; the result goes to
            // MainInterstitialLoadCallback.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitial), new AdManagerAdRequest.Builder().build(), new MainInterstitialLoadCallback(activity));

        } else if (interstitial.equals("admob_admanger")) {
            // Ad Manager path; MainAdManagerLoadCallback stores the result in the static
            // MainActivity.adManagerInterstitialAd.
            AdManagerInterstitialAd.load(activity, activity.getResources().getString(R.string.interstitial_admanger), new AdManagerAdRequest.Builder().build(), new MainAdManagerLoadCallback(activity));

        } else if (interstitial.equals("fb")) {
            // The activity builds the Audience Network ad and keeps it on fbInterstitialAd;
            // FacebookAdHelper then loads that instance.
            activity.fbInterstitialAd = activity.loadFacebookInterstitial(activity);
            FacebookAdHelper.loadInterstitial(activity, activity.fbInterstitialAd);
        }else {
            // Any other value, for example "fb_native", loads the same AdMob interstitial as
            // "admob".
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitial), new AdManagerAdRequest.Builder().build(), new MainInterstitialLoadCallback(activity));
        }
    }
}
