/*
 * Runnable that loads a banner into the e-commerce add/edit activity's bannerContainer from
 * R.string.banner; EcommerceAdConfigListener posts it when the banner value matches no known
 * option.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditEcommerceDetailActivity;
import app.ads.helpers.AdLoader;

public class AddEditEcommerceBannerPoster implements Runnable {
    public final AddEditEcommerceDetailActivity activity;

    public AddEditEcommerceBannerPoster(AddEditEcommerceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This call is identical to AddEditEcommerceBannerLoader's, so the fallback uses the same
        // resource and view as the admob branch.
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.bannerContainer);
    }
}
