package app.wallet.ads;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditGeneralPurposeDetailActivity;

/**
 * Posted to admobBanner so the Ad Manager banner loads on the UI thread, using the
 * banner_admanger unit id.
 */
public class GeneralPurposeAdmangerBannerLoader implements Runnable {

    public final AddEditGeneralPurposeDetailActivity activity;

    public GeneralPurposeAdmangerBannerLoader(AddEditGeneralPurposeDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity,activity.getResources().getString(R.string.banner_admanger),activity.admobBanner);
    }
}
