/*
 * Runnable posted when the fake cover screen's banner value matches no known choice. When run, it
 * loads the banner unit into admobBannerView.
 */
package app.lock.listeners;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.appLock.FakeLockCoverPagerActivity;

public class FakeLockCoverDefaultBannerRunnable implements Runnable {
    public final FakeLockCoverPagerActivity activity;

    public FakeLockCoverDefaultBannerRunnable(FakeLockCoverPagerActivity fakeLockCoverPagerActivity) {
        activity = fakeLockCoverPagerActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBannerView);
    }
}
