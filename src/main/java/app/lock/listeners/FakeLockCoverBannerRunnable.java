/*
 * Runnable posted to the fake cover screen's AdMob banner view for the admob banner choice. When
 * run, it loads the banner unit into that view.
 */
package app.lock.listeners;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.appLock.FakeLockCoverPagerActivity;

public class FakeLockCoverBannerRunnable implements Runnable {
    public final FakeLockCoverPagerActivity activity;

    public FakeLockCoverBannerRunnable(FakeLockCoverPagerActivity fakeLockCoverPagerActivity) {
        activity = fakeLockCoverPagerActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBannerView);
    }
}
