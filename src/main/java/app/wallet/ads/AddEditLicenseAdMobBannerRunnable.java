/*
 * Loads a banner from the banner string resource into the license edit screen's admobBanner.
 * AddEditLicenseConfigListener posts it to that view when the banner setting is exactly "admob".
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditLicenseDetailActivity;

import app.ads.helpers.AdLoader;

public class AddEditLicenseAdMobBannerRunnable implements Runnable {
    public final AddEditLicenseDetailActivity activity;

    public AddEditLicenseAdMobBannerRunnable(AddEditLicenseDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
    }
}
