package app.wallet.ads;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewEmailAccountDetailActivity;

/**
 * Posted to admobBanner so the standard banner loads on the UI thread, using the plain banner
 * unit id.
 */
public class EmailAccountBannerLoader implements Runnable {

    public final ViewEmailAccountDetailActivity activity;

    public EmailAccountBannerLoader(ViewEmailAccountDetailActivity activity){
        this.activity = activity;
    }


    @Override
    public void run() {
        AdLoader.loadBanner(activity,activity.getResources().getString(R.string.banner),activity.admobBanner);
    }
}
