package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewBusinessCardDetailActivity;

import app.ads.helpers.AdLoader;

/**
 * Loads the R.string.banner unit into the activity's bannerLayout. That container must already
 * be initialised when run is called.
 */
public class ViewBusinessCardBannerRunnable implements Runnable {

    public final ViewBusinessCardDetailActivity activity;

    public ViewBusinessCardBannerRunnable(ViewBusinessCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.bannerLayout);
    }
}
