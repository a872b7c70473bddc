package app.ads.callbacks;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.CustomCallTutorialActivity;
import app.ads.helpers.AdLoader;

/**
 * When run, loads the banner_300X250 AdMob unit into activity.bannerSquareAdmob; the container is
 * read at run time.
 */
public class CustomCallBannerRunnable implements Runnable{
    public final CustomCallTutorialActivity activity;
    public CustomCallBannerRunnable(CustomCallTutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_300X250), activity.bannerSquareAdmob);
    }
}
