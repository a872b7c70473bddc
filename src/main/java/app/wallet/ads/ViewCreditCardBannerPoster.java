/*
 * Runnable that loads a banner into the credit card view activity's bannerContainer from
 * R.string.banner.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewCreditCardDetailActivity;
import app.ads.helpers.AdLoader;

public class ViewCreditCardBannerPoster implements Runnable {
    public final ViewCreditCardDetailActivity activity;

    public ViewCreditCardBannerPoster(ViewCreditCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This matches ViewCreditCardBannerLoader exactly, so either one yields the same load.
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.bannerContainer);
    }
}
