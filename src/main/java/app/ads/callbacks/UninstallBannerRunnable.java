package app.ads.callbacks;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.UninstallProtectionActivity;
import app.ads.helpers.AdLoader;

/**
 * When run, loads the banner_300X250 AdMob unit into activity.admobBanner, which is read at
 * run time.
 */
public class UninstallBannerRunnable implements Runnable{
    public final UninstallProtectionActivity activity;

    public UninstallBannerRunnable(UninstallProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_300X250), activity.admobBanner);
    }
}
