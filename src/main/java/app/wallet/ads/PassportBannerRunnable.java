package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditPassportDetailActivity;

import app.ads.helpers.AdLoader;

/**
 * Loads the R.string.banner unit into the activity's bannerLayout. The container must already
 * be initialised when run executes.
 */
public class PassportBannerRunnable implements Runnable {

    public final AddEditPassportDetailActivity activity;

    public PassportBannerRunnable(AddEditPassportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.bannerLayout);
    }
}
