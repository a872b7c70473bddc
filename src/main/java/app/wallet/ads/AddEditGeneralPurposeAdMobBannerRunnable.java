/*
 * Loads a banner into the general purpose edit screen's admobBanner, using the ad unit in the
 * banner string resource. AddEditGeneralPurposeConfigListener posts it to that view when the
 * banner setting is "admob", so the load runs later from the view's queue.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditGeneralPurposeDetailActivity;

import app.ads.helpers.AdLoader;

public class AddEditGeneralPurposeAdMobBannerRunnable implements Runnable {
    public final AddEditGeneralPurposeDetailActivity activity;

    public AddEditGeneralPurposeAdMobBannerRunnable(AddEditGeneralPurposeDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
    }
}
