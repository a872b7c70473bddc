/* Stand-in for Google Mobile Ads (play-services-ads, not served): loads deliver an empty ad on the main looper; see FullScreenAd. */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** A native ad with no content: no headline and no icon. */
public class NativeAd {
    /**
     * Always null, as is getIcon; the SDK returns the loaded ad's own headline and icon.
     */
    public String getHeadline() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public void destroy() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
