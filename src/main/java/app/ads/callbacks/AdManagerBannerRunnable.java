/*
 * Loads the Ad Manager 300x250 banner unit into the settings screen's admobBanner view when run.
 * SettingAdsConfigListener posts it to that view when square_ads is admob_banner_admanger.
 */
package app.ads.callbacks;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.SettingNextActivity;

import app.ads.helpers.AdLoader;

public class AdManagerBannerRunnable implements Runnable {
    private final SettingNextActivity activity;

    public AdManagerBannerRunnable(SettingNextActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadAdManagerBanner(activity,
                activity.getResources().getString(R.string.banner_300X250_admanger),
                activity.admobBanner);
    }
}
