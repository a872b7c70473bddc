/*
 * Runnable posted to the settings screen's AdMob banner view for the admob_banner choice. When
 * run, it loads a medium rectangle banner from the banner_300X250 unit into that view.
 */
package app.lock.listeners;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.appLock.AppLockSettingActivity;

public class AppLockSettingBanner300x250Runnable implements Runnable {
    public final AppLockSettingActivity activity;

    public AppLockSettingBanner300x250Runnable(AppLockSettingActivity appLockSettingActivity) {
        activity = appLockSettingActivity;
    }

    @Override
    public void run() {
        AdLoader.loadMediumRectangleBanner(activity, activity.getResources().getString(R.string.banner_300X250), activity.admobBannerView);
    }
}
