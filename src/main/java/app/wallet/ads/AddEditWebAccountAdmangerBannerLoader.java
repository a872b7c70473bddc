/*
 * Runnable that loads a banner into the web account add/edit activity's bannerContainer from
 * R.string.banner_admanger; WebAccountConfigListener posts it for the admob_admanger banner value.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditWebAccountDetailActivity;
import app.ads.helpers.AdLoader;

public class AddEditWebAccountAdmangerBannerLoader implements Runnable {
    public final AddEditWebAccountDetailActivity activity;

    public AddEditWebAccountAdmangerBannerLoader(AddEditWebAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The only difference from AddEditWebAccountBannerLoader is the string resource.
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.bannerContainer);
    }
}
