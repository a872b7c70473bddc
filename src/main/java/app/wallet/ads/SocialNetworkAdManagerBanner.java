/*
 * Runnable that loads a banner with the R.string.banner_admanger unit into bannerContainer of the
 * view social network screen. SocialNetworkConfigListener posts it for the admob_admanger setting.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewSocialNetworkDetailActivity;

import app.ads.helpers.AdLoader;

public class SocialNetworkAdManagerBanner implements Runnable {

    public final ViewSocialNetworkDetailActivity activity;

    public SocialNetworkAdManagerBanner(ViewSocialNetworkDetailActivity viewSocialNetworkDetailActivity) {
        this.activity = viewSocialNetworkDetailActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.activity,
                this.activity.getResources().getString(R.string.banner_admanger), activity.bannerContainer);
    }
}
