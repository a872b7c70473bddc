/*
 * Runnable that loads a banner into the ID card view activity's admobBanner view from
 * R.string.banner.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewIdCardDetailActivity;
import app.ads.helpers.AdLoader;

public class ViewIdCardBannerLoader implements Runnable {
    public final ViewIdCardDetailActivity activity;

    public ViewIdCardBannerLoader(ViewIdCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This is the same call as ViewIdCardBannerPoster, so the two are interchangeable.
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
    }
}
