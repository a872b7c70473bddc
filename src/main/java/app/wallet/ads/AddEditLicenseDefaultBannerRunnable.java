/*
 * Loads the banner string resource's unit into the license edit screen's admobBanner.
 * AddEditLicenseConfigListener posts it for any banner setting it does not match.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditLicenseDetailActivity;

import app.ads.helpers.AdLoader;

public class AddEditLicenseDefaultBannerRunnable implements Runnable {
    public final AddEditLicenseDetailActivity activity;

    public AddEditLicenseDefaultBannerRunnable(AddEditLicenseDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
    }
}
