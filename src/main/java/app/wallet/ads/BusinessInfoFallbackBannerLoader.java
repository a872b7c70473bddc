/*
 * Loads a banner into bannerLayout on the business info edit screen using the plain banner unit
 * id. As a Runnable, it can be posted to run on the UI thread.
 */
package app.wallet.ads;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditBusinessInfoDetailActivity;

public class BusinessInfoFallbackBannerLoader implements Runnable {


    public final AddEditBusinessInfoDetailActivity activity;

    public BusinessInfoFallbackBannerLoader(AddEditBusinessInfoDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity,activity.getResources().getString(R.string.banner),activity.bannerLayout);
    }
}
