package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewBusinessCardDetailActivity;

import app.ads.helpers.AdLoader;

/**
 * Loads the AdMob banner for the business card screen using the R.string.banner unit. It runs when
 * posted to bannerLayout.
 */
public class BusinessCardBannerLoader implements Runnable {

    public final ViewBusinessCardDetailActivity activity;

    public BusinessCardBannerLoader(ViewBusinessCardDetailActivity viewBusinessCardDetailActivity) {
        this.activity = viewBusinessCardDetailActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.activity,
                this.activity.getResources().getString(R.string.banner), activity.bannerLayout);
    }
}
