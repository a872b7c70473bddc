/* Stand-in for Facebook Audience Network (not served): loads deliver an empty ad on the main looper; see InterstitialAd. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A native ad with no content. */
public class NativeAd extends StandInAd {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        load(config.listener);
    }

    public String getAdvertiserName() {
        // This is always empty, unlike the SDK, which gives the advertiser of the loaded ad.
        return "";
    }

    public void unregisterView() {
    }

    /**
     * This does nothing, while the SDK tracks clicks and impressions on the view.
     */
    public void registerViewForInteraction(View view) {
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
