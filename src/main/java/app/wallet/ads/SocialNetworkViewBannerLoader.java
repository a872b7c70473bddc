/*
 * Runnable whose run has AdLoader load a banner into ViewSocialNetworkDetailActivity's
 * bannerContainer, using the banner string resource read from the activity's resources each time
 * it runs.
 */
package app.wallet.ads;

import app.ads.helpers.AdLoader;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewSocialNetworkDetailActivity;

public class SocialNetworkViewBannerLoader implements Runnable {

    public final ViewSocialNetworkDetailActivity activity;

    public SocialNetworkViewBannerLoader(ViewSocialNetworkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.bannerContainer);
    }
}
