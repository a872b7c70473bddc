/*
 * Supplies the Ad Manager banner load for the settings screen. SettingConfigListener queues it on
 * admobBanner, and run reads that container from the activity only when the queue executes it.
 */
package app.ads.callbacks;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.SettingNextActivity;
import app.ads.helpers.AdLoader;

/**
 * Posted for admob_banner_admanger; loads the banner_300X250_admanger unit into
 * activity.admobBanner when run.
 */
public class SettingAdManagerBannerRunnable implements Runnable{
    public final SettingNextActivity activity;

    public SettingAdManagerBannerRunnable(SettingNextActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadAdManagerBanner(activity, activity.getResources().getString(R.string.banner_300X250_admanger), activity.admobBanner);
    }
}
