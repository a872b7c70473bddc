package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewAtmDetailActivity;

import app.ads.helpers.AdLoader;

/**
 * Deferred banner load for the ATM detail screen. It uses the banner unit and places the ad in
 * admobBanner.
 */
public class ViewAtmAdMobBannerRunnable implements Runnable {
    public final ViewAtmDetailActivity activity;

    public ViewAtmAdMobBannerRunnable(ViewAtmDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
    }
}
