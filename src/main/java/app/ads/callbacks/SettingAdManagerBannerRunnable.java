package app.ads.callbacks;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.SettingActivity;
import app.ads.helpers.AdLoader;

/**
 * Posted for admob_banner_admanger; loads the banner_300X250_admanger unit into
 * activity.bannerContainer when run.
 */
public class SettingAdManagerBannerRunnable implements Runnable{
    public final SettingActivity activity;

    public SettingAdManagerBannerRunnable(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadAdManagerBanner(activity, activity.getResources().getString(R.string.banner_300X250_admanger), activity.bannerContainer);
    }
}
