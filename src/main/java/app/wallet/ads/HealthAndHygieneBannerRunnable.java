/*
 * Runnable that loads the R.string.banner ad unit into the activity's bannerContainer.
 * AdConfigListener posts it to that container when the banner config value is "admob".
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditHealthAndHygieneDetailActivity;

import app.ads.helpers.AdLoader;

public class HealthAndHygieneBannerRunnable implements Runnable {

    public final AddEditHealthAndHygieneDetailActivity activity;

    public HealthAndHygieneBannerRunnable(AddEditHealthAndHygieneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.bannerContainer);
    }
}
