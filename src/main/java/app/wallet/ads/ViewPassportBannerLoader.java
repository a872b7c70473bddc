/*
 * Loads the standard banner into bannerLayout on the passport view screen using the plain banner
 * unit id. ViewPassportConfigListener posts it in its admob branch.
 */
package app.wallet.ads;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewPassportDetailActivity;

public class ViewPassportBannerLoader implements Runnable {

    public final ViewPassportDetailActivity activity;

    public ViewPassportBannerLoader(ViewPassportDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity,activity.getResources().getString(R.string.banner),activity.bannerLayout);
    }
}
