package app.ads.helpers;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Same as AdLoadErrorLogger: only load failures are handled, and all other AdListener events keep
 * their empty defaults.
 */
public final class AdLoadErrorFormatter extends AdListener {
    public AdLoadErrorFormatter() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        String errorMessage = error.getMessage();
        int errorCode = error.getCode();
        String errorDomain = error.getDomain();
        String formattedError =
                String.format("domain: %s, code: %d, message: %s", errorDomain, errorCode, errorMessage);
    }
}
