package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewEcommerceDetailActivity;

import app.ads.helpers.AdLoader;

/**
 * Deferred banner load for the e-commerce detail screen. It uses the banner unit and places the ad
 * in admobBanner.
 */
public class ViewEcommerceBannerRunnable implements Runnable {
    public final ViewEcommerceDetailActivity activity;

    public ViewEcommerceBannerRunnable(ViewEcommerceDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
    }
}
