package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewGeneralPurposeDetailActivity;

import app.ads.helpers.AdLoader;

/**
 * Loads the R.string.banner unit into the activity's bannerLayout. That container must already
 * be initialised when run is called.
 */
public class GeneralPurposeBannerRunnable implements Runnable {

    public final ViewGeneralPurposeDetailActivity activity;

    public GeneralPurposeBannerRunnable(ViewGeneralPurposeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.bannerLayout);
    }
}
