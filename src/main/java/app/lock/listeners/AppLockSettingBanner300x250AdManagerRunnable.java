/*
 * Runnable posted to the settings screen's AdMob banner view. When run, it loads an Ad Manager
 * banner from the banner_300X250_admanger unit into that view.
 */
package app.lock.listeners;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.appLock.AppLockSettingActivity;

public class AppLockSettingBanner300x250AdManagerRunnable implements Runnable {
    public final AppLockSettingActivity activity;

    public AppLockSettingBanner300x250AdManagerRunnable(AppLockSettingActivity appLockSettingActivity) {
        activity = appLockSettingActivity;
    }

    @Override
    public void run() {
        AdLoader.loadAdManagerBanner(activity, activity.getResources().getString(R.string.banner_300X250_admanger), activity.admobBannerView);
    }
}
