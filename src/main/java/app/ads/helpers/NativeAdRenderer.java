/*
 * Renders a loaded native ad into a given container on an activity. When the ad arrives it is
 * dropped if the activity is going away; otherwise the menu native layout is inflated, its
 * headline, call-to-action and icon views are registered and filled, and the view replaces
 * whatever the container held.
 */
package app.ads.helpers;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evvito.securesafefolderlock.evnemex.R;

public final class NativeAdRenderer implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout container;

    public NativeAdRenderer(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(final NativeAd nativeAd) {
        // Show the ad.

        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            // Destroying releases an ad that no screen will show.
            nativeAd.destroy();
            return;
        }

        NativeAdView adView =
                (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ads_menu, null);
        // Registering the asset views tells the SDK which views belong to the ad.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // A missing headline keeps its space as INVISIBLE, while a missing icon below collapses as
        // GONE.
        if (nativeAd.getHeadline() == null) {
            adView.getHeadlineView().setVisibility(View.INVISIBLE);
        } else {
            adView.getHeadlineView().setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);




        // Clearing first keeps only the newest ad in the container.
        container.removeAllViews();
        // Insert into this container.
        container.addView(adView);
    }
}
