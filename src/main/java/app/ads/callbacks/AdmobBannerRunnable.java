/*
 * Loads the standard AdMob 300x250 banner into the settings screen's admobBanner view when run.
 * SettingAdsConfigListener posts it to that view when the square_ads config is admob_banner.
 */
package app.ads.callbacks;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.SettingNextActivity;

import app.ads.helpers.AdLoader;

public class AdmobBannerRunnable implements Runnable {
    private final SettingNextActivity activity;

    public AdmobBannerRunnable(SettingNextActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadBanner(activity,
                activity.getResources().getString(R.string.banner_300X250),
                activity.admobBanner);
    }
}
