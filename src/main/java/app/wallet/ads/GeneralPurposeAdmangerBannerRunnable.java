package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewGeneralPurposeDetailActivity;

import app.ads.helpers.AdLoader;

/**
 * Loads the banner_admanger unit into the activity's bannerLayout. That view must already be
 * initialised whenever run is called.
 */
public class GeneralPurposeAdmangerBannerRunnable implements Runnable {

    public final ViewGeneralPurposeDetailActivity activity;

    public GeneralPurposeAdmangerBannerRunnable(ViewGeneralPurposeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.bannerLayout);
    }
}
