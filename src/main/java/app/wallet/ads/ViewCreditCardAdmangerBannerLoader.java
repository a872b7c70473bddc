/*
 * Runnable that loads a banner into the credit card view activity's bannerContainer from
 * R.string.banner_admanger.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewCreditCardDetailActivity;
import app.ads.helpers.AdLoader;

public class ViewCreditCardAdmangerBannerLoader implements Runnable {
    public final ViewCreditCardDetailActivity activity;

    public ViewCreditCardAdmangerBannerLoader(ViewCreditCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The only difference from ViewCreditCardBannerLoader is the string resource; when posted,
        // it runs on the UI thread.
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.bannerContainer);
    }
}
