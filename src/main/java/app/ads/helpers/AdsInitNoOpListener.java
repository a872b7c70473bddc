/*
 * Initialization listener for callers that must pass one but need no result: the completion
 * callback ignores the status and does nothing.
 */
package app.ads.helpers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitNoOpListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Simple no-op, we just don't log anything
    }
}
