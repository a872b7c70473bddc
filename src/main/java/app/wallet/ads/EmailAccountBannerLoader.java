package app.wallet.ads;

import common.ads.banner.BannerAdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewEmailAccountDetailActivity;

/**
 * Posted to bannerLayout so the standard banner loads on the UI thread, using the plain banner
 * unit id.
 */
public class EmailAccountBannerLoader implements Runnable {

    public final ViewEmailAccountDetailActivity activity;

    public EmailAccountBannerLoader(ViewEmailAccountDetailActivity activity){
        this.activity = activity;
    }


    @Override
    public void run() {
        BannerAdLoader.loadBanner(activity,activity.getResources().getString(R.string.banner),activity.bannerLayout);
    }
}
