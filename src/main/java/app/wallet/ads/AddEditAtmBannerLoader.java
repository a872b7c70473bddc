/*
 * Runnable that loads a banner into the ATM add/edit activity's admobBanner view, using the
 * R.string.banner resource.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditAtmDetailsActivity;
import app.ads.helpers.AdLoader;

public class AddEditAtmBannerLoader implements Runnable {
    public final AddEditAtmDetailsActivity activity;

    public AddEditAtmBannerLoader(AddEditAtmDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The resource is read when this runs, not at construction, so the held activity must
        // still be usable at that point.
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
    }
}
