/*
 * Supplies the plain AdMob banner load for the settings screen. SettingConfigListener queues it on
 * admobBanner itself, so it runs after that view's visibility change.
 */
package app.ads.callbacks;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.SettingNextActivity;
import app.ads.helpers.AdLoader;

/**
 * Posted for admob_banner; loads the banner_300X250 unit into activity.admobBanner when run.
 */
public class SettingBannerRunnable implements Runnable{
    public final SettingNextActivity activity;

    public SettingBannerRunnable(SettingNextActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_300X250), activity.admobBanner);
    }
}
