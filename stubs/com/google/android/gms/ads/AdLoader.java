/* Stand-in for Google Mobile Ads (play-services-ads, not served): loads deliver an empty ad on the main looper; see FullScreenAd. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Native-ad loader: a load hands an empty NativeAd to the listener on the main looper. */
public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener listener;

    AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener == null) return;
        FullScreenAd.deliver(new NativeAd(), new FullScreenAd.LoadCallback<NativeAd>() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                listener.onNativeAdLoaded(ad);
            }

            // Failures are dropped here, while the SDK reports them to an AdListener set with
            // withAdListener, which this builder lacks.
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
