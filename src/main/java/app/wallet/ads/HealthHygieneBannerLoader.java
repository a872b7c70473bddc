/*
 * Runnable that loads a banner with the R.string.banner unit into bannerContainer of the add/edit
 * health and hygiene screen. Nothing is loaded until run is called, for example after it is posted
 * to a view.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditHealthAndHygieneDetailActivity;

import app.ads.helpers.AdLoader;

public class HealthHygieneBannerLoader implements Runnable {

    public final AddEditHealthAndHygieneDetailActivity activity;

    public HealthHygieneBannerLoader( AddEditHealthAndHygieneDetailActivity addEditHealthAndHygieneDetailActivity) {
        this.activity = addEditHealthAndHygieneDetailActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.activity,
                this.activity.getResources().getString(R.string.banner), this.activity.bannerContainer);
    }
}
