/*
 * Loads a banner from the banner string resource into the bank account detail screen's
 * admobBanner. ViewBankAccountConfigListener posts it to that view when the banner setting is
 * "admob".
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewBankAccountDetailActivity;

import app.ads.helpers.AdLoader;

public class ViewBankAccountAdMobBannerRunnable implements Runnable {
    public final ViewBankAccountDetailActivity activity;

    public ViewBankAccountAdMobBannerRunnable(ViewBankAccountDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
    }
}
