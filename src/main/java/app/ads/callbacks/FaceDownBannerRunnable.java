package app.ads.callbacks;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.FaceDownLockActivity;
import app.ads.helpers.AdLoader;

/**
 * Posted for admob_banner; loads the banner_300X250 unit into activity.bannerSquareAdmob when the
 * queue runs it.
 */
public class FaceDownBannerRunnable implements Runnable {
    public final FaceDownLockActivity activity;

    public FaceDownBannerRunnable(FaceDownLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_300X250), activity.bannerSquareAdmob);
    }
}
