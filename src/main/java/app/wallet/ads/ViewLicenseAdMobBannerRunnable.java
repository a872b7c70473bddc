/*
 * Loads a banner from the banner string resource into the license detail screen's admobBanner.
 * ViewLicenseConfigListener posts it to that view when the banner setting is exactly "admob".
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewLicenseDetailActivity;

import app.ads.helpers.AdLoader;

public class ViewLicenseAdMobBannerRunnable implements Runnable {
    public final ViewLicenseDetailActivity activity;

    public ViewLicenseAdMobBannerRunnable(ViewLicenseDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
    }
}
