package app.wallet.ads;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewBankAccountDetailActivity;

/**
 * Posted to admobBanner so the standard banner loads on the UI thread, using the plain banner
 * unit id.
 */
public class BankAccountBannerLoader implements Runnable {

    public final ViewBankAccountDetailActivity activity;

    public BankAccountBannerLoader(ViewBankAccountDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity,activity.getResources().getString(R.string.banner),activity.admobBanner);
    }
}
