/*
 * Runnable that loads a banner into the ID card view activity's admobBanner view from
 * R.string.banner_admanger.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewIdCardDetailActivity;
import app.ads.helpers.AdLoader;

public class ViewIdCardAdmangerBannerLoader implements Runnable {
    public final ViewIdCardDetailActivity activity;

    public ViewIdCardAdmangerBannerLoader(ViewIdCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The only difference from ViewIdCardBannerLoader is the string resource; the target view
        // is the same.
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.admobBanner);
    }
}
