/*
 * Runnable that loads a banner into the web account add/edit activity's bannerContainer from
 * R.string.banner; WebAccountConfigListener posts it for the admob banner value.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditWebAccountDetailActivity;
import app.ads.helpers.AdLoader;

public class AddEditWebAccountBannerLoader implements Runnable {
    public final AddEditWebAccountDetailActivity activity;

    public AddEditWebAccountBannerLoader(AddEditWebAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This runs on the UI thread, because View.post puts it on the view's message queue.
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.bannerContainer);
    }
}
