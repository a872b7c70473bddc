/*
 * A runnable for the credit card edit screen. Its run method resolves the banner unit id from
 * resources and asks AdLoader.loadBanner to fill that activity's bannerContainer.
 */
package app.wallet.ads;

import app.ads.helpers.AdLoader;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditCreditCardDetailActivity;

/**
 * Runnable that loads the plain banner unit into bannerContainer, not admobBanner, and holds the
 * activity until it runs.
 */
public class CreditCardFallbackBannerLoader implements Runnable {

    public final AddEditCreditCardDetailActivity activity;

    public CreditCardFallbackBannerLoader(AddEditCreditCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.bannerContainer);
    }
}
