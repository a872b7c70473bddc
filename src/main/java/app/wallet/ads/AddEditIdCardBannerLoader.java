/*
 * Runnable that loads a banner into the ID card add/edit activity's admobBanner view, using the
 * R.string.banner resource.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditIdCardDetailActivity;
import app.ads.helpers.AdLoader;

public class AddEditIdCardBannerLoader implements Runnable {
    public final AddEditIdCardDetailActivity activity;

    public AddEditIdCardBannerLoader(AddEditIdCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The target is admobBanner rather than the bannerContainer used by the e-commerce and web
        // account loaders.
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
    }
}
