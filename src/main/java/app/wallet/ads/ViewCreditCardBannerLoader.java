/*
 * Runnable that loads a banner into the credit card view activity's bannerContainer from
 * R.string.banner.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewCreditCardDetailActivity;
import app.ads.helpers.AdLoader;

public class ViewCreditCardBannerLoader implements Runnable {
    public final ViewCreditCardDetailActivity activity;

    public ViewCreditCardBannerLoader(ViewCreditCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This is the same call as ViewCreditCardBannerPoster, with the same resource and the same
        // target view.
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.bannerContainer);
    }
}
