/* Stand-in for Facebook Audience Network (not served): loads deliver an empty ad on the main looper; see InterstitialAd. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner that shows nothing. */
public class AdView extends FrameLayout implements Ad {
    private final StandInAd ad;

    /**
     * adSize is ignored here, while the SDK's AdView shows a banner of that height.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        ad = new StandInAd(placementId) {
        };
    }

    @Override
    public String getPlacementId() {
        return ad.getPlacementId();
    }

    public void loadAd() {
        ad.load(null);
    }

    @Override
    public void destroy() {
        ad.destroy();
    }
}
