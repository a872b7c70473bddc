/*
 * A Runnable that loads the banner_admanger unit into IntruderActivity's bannerContainer;
 * ConfigCompleteListener posts it to that container, so it runs later on the UI thread.
 */
package app.intruder.ads;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.intruder.IntruderActivity;

public class BannerLoadAdManager implements Runnable {

  public final IntruderActivity activity;

  public BannerLoadAdManager(IntruderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner_admanger), this.activity.bannerContainer);
  }
}
