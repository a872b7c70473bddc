/*
 * Runnable whose run has AdLoader load a banner into the activity's admobBanner, using the banner
 * string resource; AtmDetailsConfigCompleteListener posts it on that view when the setting is
 * "admob".
 */
package app.wallet.ads;

import app.ads.helpers.AdLoader;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditAtmDetailsActivity;

public class AtmDetailsBannerDisplayTask implements Runnable {

    public final AddEditAtmDetailsActivity activity;

    public AtmDetailsBannerDisplayTask(AddEditAtmDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
    }
}
