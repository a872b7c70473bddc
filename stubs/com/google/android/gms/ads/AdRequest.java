/* Stand-in for Google Mobile Ads (play-services-ads, not served): loads deliver an empty ad on the main looper; see FullScreenAd. */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            // Extras are dropped here, while the SDK attaches them to the request.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
