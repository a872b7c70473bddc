/*
 * Runnable posted for the default square ad choice on the settings screen. When run, it loads a
 * medium rectangle banner from the banner_300X250 unit into admobBannerView.
 */
package app.lock.listeners;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.appLock.AppLockSettingActivity;

public class AppLockSettingBannerRunnable implements Runnable {
    public final AppLockSettingActivity activity;

    public AppLockSettingBannerRunnable(AppLockSettingActivity appLockSettingActivity) {
        activity = appLockSettingActivity;
    }

    @Override
    public void run() {
        AdLoader.loadMediumRectangleBanner(activity, activity.getResources().getString(R.string.banner_300X250), activity.admobBannerView);
    }
}
