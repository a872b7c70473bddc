/*
 * Each banner method builds a view of the requested size and unit, replaces the container's
 * children with it and starts the request, so calling again swaps in a fresh ad instead of
 * stacking them. Native ads get no view here: the SDK loader hands each loaded ad to a
 * NativeAdRenderer, which is given the container.
 */
package app.ads.helpers;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Loads AdMob and Ad Manager banners and native ads into a screen's ad container.
 */
public final class AdLoader {
    private AdLoader() {
    }

    public static void loadBanner(Activity activity, String adUnitId, ViewGroup container) {
        loadBanner(activity, adUnitId, container, AdSize.BANNER);
    }

    public static void loadMediumRectangleBanner(Activity activity, String adUnitId, ViewGroup container) {
        loadBanner(activity, adUnitId, container, AdSize.MEDIUM_RECTANGLE);
    }

    private static void loadBanner(Activity activity, String adUnitId, ViewGroup container, AdSize size) {
        AdView adView = new AdView(activity);
        adView.setAdSize(size);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdLoadErrorLogger());
        // Clearing first keeps one ad view per container even when a screen reloads its banner.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadAdManagerBanner(Activity activity, String adUnitId, ViewGroup container) {
        AdManagerAdView adView = new AdManagerAdView(activity);
        // Only the medium rectangle size is offered to Ad Manager.
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdLoadErrorLogger());
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    public static void loadNativeAd(Activity activity, String adUnitId, FrameLayout container) {
        // The SDK class is written out in full because this class's own name, AdLoader, hides it.
        new com.google.android.gms.ads.AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAdRenderer(activity, container))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
