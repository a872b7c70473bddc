/*
 * Runnable that loads a banner into the web account view activity's admobBanner view from
 * R.string.banner.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewWebAccountDetailActivity;
import app.ads.helpers.AdLoader;

public class ViewWebAccountBannerLoader implements Runnable {
    public final ViewWebAccountDetailActivity activity;

    public ViewWebAccountBannerLoader(ViewWebAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The resource and the view are read from the activity when this runs, not when it is
        // constructed.
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
    }
}
