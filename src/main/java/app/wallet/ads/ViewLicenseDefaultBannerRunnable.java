/*
 * Loads the banner string resource's unit into the license detail screen's admobBanner.
 * ViewLicenseConfigListener posts it for any banner setting it does not match.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewLicenseDetailActivity;

import app.ads.helpers.AdLoader;

public class ViewLicenseDefaultBannerRunnable implements Runnable {
    public final ViewLicenseDetailActivity activity;

    public ViewLicenseDefaultBannerRunnable(ViewLicenseDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
    }
}
