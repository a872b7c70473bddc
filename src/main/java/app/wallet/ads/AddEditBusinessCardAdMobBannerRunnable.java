package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditBusinessCardDetailsActivity;

import app.ads.helpers.AdLoader;

/**
 * Deferred banner load for the business card edit screen. It uses the banner unit and targets
 * admobBanner.
 */
public class AddEditBusinessCardAdMobBannerRunnable implements Runnable {
    public final AddEditBusinessCardDetailsActivity activity;

    public AddEditBusinessCardAdMobBannerRunnable(AddEditBusinessCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
    }
}
