package app.ads.callbacks;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.SettingNextActivity;
import app.ads.helpers.AdLoader;

/**
 * Posted for the fallback branch when square_ads is unknown; loads the banner_300X250 unit into
 * admobBanner.
 */
public class SettingBannerRetryRunnable implements Runnable{
    public final SettingNextActivity activity;

    public SettingBannerRetryRunnable(SettingNextActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_300X250), activity.admobBanner);
    }
}
