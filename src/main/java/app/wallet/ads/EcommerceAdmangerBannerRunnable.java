/*
 * Loads the unit named by R.string.banner_admanger, not R.string.banner, into the e-commerce
 * detail screen's admobBanner view. The id is read from resources each time run executes.
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewEcommerceDetailActivity;

import app.ads.helpers.AdLoader;

public class EcommerceAdmangerBannerRunnable implements Runnable {

  public final ViewEcommerceDetailActivity activity;

  public EcommerceAdmangerBannerRunnable(ViewEcommerceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.admobBanner);
  }


}
