/*
 * Handles load events for one native ad. When that ad loads and the activity is still alive, it
 * rebuilds the layout as a single label showing the advertiser name. It then registers the layout
 * for clicks and impressions. Load failures are only logged, and the other callbacks do nothing.
 */
package app.ads.helpers;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/**
 * Puts a loaded Audience Network native ad into its layout, unless the screen is closing.
 */
public class NativeAdLoadListener implements NativeAdListener {
    public final NativeAd nativeAd;
    public final Activity activity;
    public final NativeAdLayout layout;

    public NativeAdLoadListener(NativeAd nativeAd, Activity activity, NativeAdLayout layout) {
        this.nativeAd = nativeAd;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check ignores callbacks for any other Ad object. The finishing and
        // destroyed checks stop views from being built on an activity that is going away.
        if (ad != nativeAd || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        nativeAd.unregisterView();
        TextView title = new TextView(activity);
        title.setText(nativeAd.getAdvertiserName());
        // Old children are cleared so that the layout holds exactly the one title view that is
        // registered below.
        layout.removeAllViews();
        layout.addView(title);
        nativeAd.registerViewForInteraction(layout);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(FacebookAdHelper.TAG, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
