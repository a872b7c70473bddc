/*
 * Loads a banner from the banner string resource into the email account detail screen's
 * admobBanner. ViewEmailAccountConfigListener posts it to that view when the banner setting is
 * "admob".
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewEmailAccountDetailActivity;

import app.ads.helpers.AdLoader;

public class ViewEmailAccountAdMobBannerRunnable implements Runnable {
    public final ViewEmailAccountDetailActivity activity;

    public ViewEmailAccountAdMobBannerRunnable(ViewEmailAccountDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
    }
}
