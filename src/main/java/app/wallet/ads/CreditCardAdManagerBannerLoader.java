/*
 * Runnable whose run has AdLoader load a banner into AddEditCreditCardDetailActivity's
 * bannerContainer, using the banner_admanger string resource read from the activity's resources on
 * each run.
 */
package app.wallet.ads;

import app.ads.helpers.AdLoader;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditCreditCardDetailActivity;

public class CreditCardAdManagerBannerLoader implements Runnable {

    public final AddEditCreditCardDetailActivity activity;

    public CreditCardAdManagerBannerLoader(AddEditCreditCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.bannerContainer);
    }
}
