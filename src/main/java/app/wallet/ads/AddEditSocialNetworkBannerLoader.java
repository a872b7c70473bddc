/*
 * A deferred task for the social network screen. It reads the banner string resource when run
 * rather than when constructed, so the activity's resources are looked up at load time.
 */
package app.wallet.ads;

import app.ads.helpers.AdLoader;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditSocialNetworkDetailActivity;

/**
 * Runnable that loads the plain banner unit into bannerContainer, not admobBanner, and holds the
 * activity until it runs.
 */
public class AddEditSocialNetworkBannerLoader implements Runnable {

    public final AddEditSocialNetworkDetailActivity activity;

    public AddEditSocialNetworkBannerLoader(AddEditSocialNetworkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.bannerContainer);
    }
}
