package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditInsuranceDetailActivity;

import app.ads.helpers.AdLoader;

/**
 * Loads the ad unit named by R.string.banner into bannerContainer. The id is read from resources when
 * run() executes, not at construction.
 */
public class AddEditInsuranceBannerRunnable implements Runnable {

  public final AddEditInsuranceDetailActivity activity;

  public AddEditInsuranceBannerRunnable(AddEditInsuranceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.bannerContainer);
  }


}
