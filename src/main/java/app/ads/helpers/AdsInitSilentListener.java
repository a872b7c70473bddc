package app.ads.helpers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Same as AdsInitNoOpListener: the initialization result is received and ignored.
 */
public final class AdsInitSilentListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Intentionally empty.
    }
}
