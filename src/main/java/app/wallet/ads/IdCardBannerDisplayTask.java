/*
 * Runnable whose run has AdLoader load a banner into the activity's admobBanner with the banner
 * string resource; IdCardConfigCompleteListener posts it when the setting is "admob".
 */
package app.wallet.ads;

import app.ads.helpers.AdLoader;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditIdCardDetailActivity;

public class IdCardBannerDisplayTask implements Runnable {

    public final AddEditIdCardDetailActivity activity;

    public IdCardBannerDisplayTask(AddEditIdCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
    }
}
