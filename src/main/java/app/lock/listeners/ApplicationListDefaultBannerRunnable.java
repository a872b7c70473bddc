/*
 * Runnable posted when the application list's banner value matches no known choice. When run, it
 * loads the banner unit into admobBannerView.
 */
package app.lock.listeners;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.appLock.ApplicationListActivity;

public class ApplicationListDefaultBannerRunnable implements Runnable {
    public final ApplicationListActivity activity;

    public ApplicationListDefaultBannerRunnable(ApplicationListActivity applicationListActivity) {
        activity = applicationListActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBannerView);
    }
}
