/*
 * Loads a banner into the license edit screen's admobBanner, using the unit in the banner_admanger
 * string resource. AddEditLicenseConfigListener posts it to that view when the banner setting is
 * "admob_admanger".
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditLicenseDetailActivity;

import app.ads.helpers.AdLoader;

public class AddEditLicenseAdMangerBannerRunnable implements Runnable {
    public final AddEditLicenseDetailActivity activity;

    public AddEditLicenseAdMangerBannerRunnable(AddEditLicenseDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.admobBanner);
    }
}
