package app.ads.helpers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ignores the initialization result, like AdsInitNoOpListener and AdsInitSilentListener.
 */
public final class AdsInitEmptyListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
