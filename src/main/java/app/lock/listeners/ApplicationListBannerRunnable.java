/*
 * Runnable posted to the application list's AdMob banner view for the admob banner choice. When
 * run, it loads the banner unit into that view.
 */
package app.lock.listeners;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.appLock.ApplicationListActivity;

public class ApplicationListBannerRunnable implements Runnable {
    public final ApplicationListActivity activity;

    public ApplicationListBannerRunnable(ApplicationListActivity applicationListActivity) {
        activity = applicationListActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBannerView);
    }
}
