/*
 * Runnable that loads a banner into the e-commerce add/edit activity's bannerContainer from
 * R.string.banner_admanger; EcommerceAdConfigListener posts it when the banner value is
 * admob_admanger.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditEcommerceDetailActivity;
import app.ads.helpers.AdLoader;

public class AddEditEcommerceAdmangerBannerLoader implements Runnable {
    public final AddEditEcommerceDetailActivity activity;

    public AddEditEcommerceAdmangerBannerLoader(AddEditEcommerceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The only difference from AddEditEcommerceBannerLoader is the string resource.
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.bannerContainer);
    }
}
