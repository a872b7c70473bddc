package app.ads.callbacks;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.UninstallProtectionActivity;
import app.ads.helpers.AdLoader;

/**
 * When run, loads the banner_300X250_admanger unit through loadAdManagerBanner into
 * activity.admobBanner, read at run time.
 */
public class UninstallAdManagerBannerRunnable implements Runnable{
    public final UninstallProtectionActivity activity;

    public UninstallAdManagerBannerRunnable(UninstallProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadAdManagerBanner(activity, activity.getResources().getString(R.string.banner_300X250_admanger), activity.admobBanner);
    }
}
