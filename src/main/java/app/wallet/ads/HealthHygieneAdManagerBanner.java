/*
 * Runnable that loads a banner into the add/edit health and hygiene screen's bannerContainer. It
 * uses the R.string.banner_admanger unit instead of R.string.banner.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditHealthAndHygieneDetailActivity;

import app.ads.helpers.AdLoader;

public class HealthHygieneAdManagerBanner implements Runnable {

    public final AddEditHealthAndHygieneDetailActivity activity;

    public HealthHygieneAdManagerBanner(AddEditHealthAndHygieneDetailActivity addEditHealthAndHygieneDetailActivity) {
        this.activity = addEditHealthAndHygieneDetailActivity;
    }

    @Override
    public void run() {
        // The unit string is looked up from resources each time run is called.
        AdLoader.loadBanner(this.activity,
                this.activity.getResources().getString(R.string.banner_admanger), this.activity.bannerContainer);
    }
}
