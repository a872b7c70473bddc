/*
 * A deferred task that holds the business info activity. When it runs, it reads the banner unit id
 * from resources and hands it, together with the activity's bannerLayout, to AdLoader.loadBanner.
 */
package app.wallet.ads;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditBusinessInfoDetailActivity;

/**
 * Posted to bannerLayout so the standard banner loads on the UI thread, using the plain banner
 * unit id.
 */
public class AddEditBusinessInfoBannerLoader implements Runnable {

    public final AddEditBusinessInfoDetailActivity activity;

    public AddEditBusinessInfoBannerLoader(AddEditBusinessInfoDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity,activity.getResources().getString(R.string.banner),activity.bannerLayout);
    }
}
