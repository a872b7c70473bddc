package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditInsuranceDetailActivity;

import app.ads.helpers.AdLoader;

/**
 * Uses R.string.banner_admanger instead of R.string.banner, loaded into the same bannerContainer view
 * as the standard unit.
 */
public class AddEditInsuranceAdmangerBannerRunnable implements Runnable {

  public final AddEditInsuranceDetailActivity activity;

  public AddEditInsuranceAdmangerBannerRunnable(AddEditInsuranceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.bannerContainer);
  }


}
