/*
 * A runnable bound to the health and hygiene view screen. When executed, it looks up the banner
 * unit id string and passes it, together with the activity's bannerContainer, to
 * AdLoader.loadBanner. It does nothing until it is run.
 */
package app.wallet.ads;

import app.ads.helpers.AdLoader;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewHealthAndHygieneDetailActivity;

/**
 * Runnable that loads the plain banner unit into bannerContainer, not admobBanner, and holds the
 * activity until it runs.
 */
public class ViewHealthHygieneBannerLoader implements Runnable {

    public final ViewHealthAndHygieneDetailActivity activity;

    public ViewHealthHygieneBannerLoader(ViewHealthAndHygieneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.bannerContainer);
    }
}
