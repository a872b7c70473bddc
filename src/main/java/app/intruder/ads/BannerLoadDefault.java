/*
 * A Runnable that loads the banner unit into IntruderActivity's bannerContainer;
 * ConfigCompleteListener posts it when the banner setting matches no known value.
 */
package app.intruder.ads;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.intruder.IntruderActivity;

public class BannerLoadDefault implements Runnable {

  public final IntruderActivity activity;

  public BannerLoadDefault(IntruderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner), this.activity.bannerContainer);
  }
}
