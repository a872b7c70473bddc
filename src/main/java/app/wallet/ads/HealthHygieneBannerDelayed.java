/*
 * Runnable that loads a banner with the R.string.banner unit into the view health and hygiene
 * screen's bannerContainer. HealthHygieneConfigListener posts it to that container when the banner
 * key is admob.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewHealthAndHygieneDetailActivity;

import app.ads.helpers.AdLoader;

public class HealthHygieneBannerDelayed implements Runnable {
    public final ViewHealthAndHygieneDetailActivity activity;

    public HealthHygieneBannerDelayed(ViewHealthAndHygieneDetailActivity viewHealthAndHygieneDetailActivity) {
        this.activity = viewHealthAndHygieneDetailActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.activity,
                this.activity.getResources().getString(R.string.banner), this.activity.bannerContainer);
    }
}
