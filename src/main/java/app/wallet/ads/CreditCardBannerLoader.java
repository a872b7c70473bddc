/*
 * Runnable that loads a banner with the R.string.banner unit into the credit card screen's
 * bannerContainer. CreditCardConfigListener posts it to that container when the banner key is
 * admob.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditCreditCardDetailActivity;

import app.ads.helpers.AdLoader;

public class CreditCardBannerLoader implements Runnable {

    public final AddEditCreditCardDetailActivity activity;

    public CreditCardBannerLoader(AddEditCreditCardDetailActivity addEditCreditCardDetailActivity) {
        this.activity = addEditCreditCardDetailActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.activity,
                this.activity.getResources().getString(R.string.banner), activity.bannerContainer);
    }

}
