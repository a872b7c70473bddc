/*
 * A Runnable that loads the banner unit into IntruderActivity's bannerContainer;
 * ConfigCompleteListener posts it to the container for the admob setting.
 */
package app.intruder.ads;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.intruder.IntruderActivity;

public class BannerLoadAdmob implements Runnable {

  public final IntruderActivity activity;

  public BannerLoadAdmob(IntruderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner), this.activity.bannerContainer);
  }
}
