/*
 * Ad listener that handles only failed loads: it reads the error's domain, code and message and
 * formats them as one "domain: …, code: …, message: …" string.
 */
package app.ads.helpers;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadErrorLogger extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        String errorMessage = error.getMessage();
        int errorCode = error.getCode();
        String errorDomain = error.getDomain();
        String formattedError =
                String.format("domain: %s, code: %d, message: %s", errorDomain, errorCode, errorMessage);
    }
}
