/*
 * Loads the unit named by R.string.banner_admanger into the insurance detail screen's admobBanner
 * view. InsuranceAdConfigListener posts it when the remote banner value is "admob_admanger".
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewInsuranceDetailActivity;

import app.ads.helpers.AdLoader;

public class ViewInsuranceAdmangerBannerRunnable implements Runnable {

  public final ViewInsuranceDetailActivity activity;

  public ViewInsuranceAdmangerBannerRunnable(ViewInsuranceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.admobBanner);
  }


}
