/*
 * Runnable posted to the application list's AdMob banner view for the admob_admanger choice. When
 * run, it loads the banner_admanger unit into that view.
 */
package app.lock.listeners;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.appLock.ApplicationListActivity;

public class ApplicationListBannerAdManagerRunnable implements Runnable {
    public final ApplicationListActivity activity;

    public ApplicationListBannerAdManagerRunnable(ApplicationListActivity applicationListActivity) {
        activity = applicationListActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.admobBannerView);
    }
}
