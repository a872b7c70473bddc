/*
 * Loads the R.string.banner unit into the email account screen's admobBanner view.
 * EmailAccountAdConfigListener posts it for any banner value other than "admob" or "fb".
 */
package app.wallet.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.wallet.AddEditEmailAccountDetailActivity;

import app.ads.helpers.AdLoader;

public class EmailAccountBannerTaskRunnable implements Runnable {

  public final AddEditEmailAccountDetailActivity activity;

  public EmailAccountBannerTaskRunnable(AddEditEmailAccountDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.admobBanner);
  }


}
