/*
 * Runnable whose run has AdLoader load a banner into AddEditSocialNetworkDetailActivity's
 * bannerContainer, using the banner_admanger string resource read from the activity's resources on
 * each run.
 */
package app.wallet.ads;

import app.ads.helpers.AdLoader;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditSocialNetworkDetailActivity;

public class SocialNetworkAdManagerBannerLoader implements Runnable {

    public final AddEditSocialNetworkDetailActivity activity;

    public SocialNetworkAdManagerBannerLoader(AddEditSocialNetworkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.bannerContainer);
    }
}
