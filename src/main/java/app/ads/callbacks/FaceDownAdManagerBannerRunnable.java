/*
 * Supplies the Ad Manager banner load for the face-down lock screen. FaceDownConfigListener queues
 * it on bannerSquareFb, and run reads bannerSquareAdmob from the activity only when the queue
 * executes it.
 */
package app.ads.callbacks;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.FaceDownLockActivity;
import app.ads.helpers.AdLoader;

/**
 * Posted for admob_banner_admanger; loads the banner_300X250_admanger unit into
 * activity.bannerSquareAdmob when run.
 */
public class FaceDownAdManagerBannerRunnable implements Runnable{
    public final FaceDownLockActivity activity;

    public FaceDownAdManagerBannerRunnable(FaceDownLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadAdManagerBanner(activity, activity.getResources().getString(R.string.banner_300X250_admanger), activity.bannerSquareAdmob);
    }
}
