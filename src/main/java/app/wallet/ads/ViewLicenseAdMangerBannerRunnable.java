/*
 * Loads a banner into the license detail screen's admobBanner from the banner_admanger string
 * resource. ViewLicenseConfigListener posts it to that view when the banner setting is
 * "admob_admanger".
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewLicenseDetailActivity;

import app.ads.helpers.AdLoader;

public class ViewLicenseAdMangerBannerRunnable implements Runnable {
    public final ViewLicenseDetailActivity activity;

    public ViewLicenseAdMangerBannerRunnable(ViewLicenseDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.admobBanner);
    }
}
