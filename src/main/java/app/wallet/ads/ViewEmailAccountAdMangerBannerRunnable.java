/*
 * Loads a banner into the email account detail screen's admobBanner from the banner_admanger
 * string resource. ViewEmailAccountConfigListener posts it there for the "admob_admanger" setting.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewEmailAccountDetailActivity;

import app.ads.helpers.AdLoader;

public class ViewEmailAccountAdMangerBannerRunnable implements Runnable {
    public final ViewEmailAccountDetailActivity activity;

    public ViewEmailAccountAdMangerBannerRunnable(ViewEmailAccountDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.admobBanner);
    }
}
