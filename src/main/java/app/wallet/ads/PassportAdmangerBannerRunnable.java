package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditPassportDetailActivity;

import app.ads.helpers.AdLoader;

/**
 * Loads the banner_admanger unit into the activity's bannerLayout. That container must already
 * be initialised when run is called.
 */
public class PassportAdmangerBannerRunnable implements Runnable {

    public final AddEditPassportDetailActivity activity;

    public PassportAdmangerBannerRunnable(AddEditPassportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.bannerLayout);
    }
}
