/*
 * Runnable that loads a banner into the web account view activity's admobBanner view from
 * R.string.banner_admanger.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewWebAccountDetailActivity;
import app.ads.helpers.AdLoader;

public class ViewWebAccountAdmangerBannerLoader implements Runnable {
    public final ViewWebAccountDetailActivity activity;

    public ViewWebAccountAdmangerBannerLoader(ViewWebAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The only difference from ViewWebAccountBannerLoader is the string resource; the target
        // view is the same.
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.admobBanner);
    }
}
