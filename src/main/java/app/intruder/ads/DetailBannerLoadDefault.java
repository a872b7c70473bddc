/*
 * A Runnable that loads the banner unit into IntruderDetailActivity's bannerContainer;
 * DetailConfigCompleteListener posts it to that container when the setting matches no known value.
 */
package app.intruder.ads;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.intruder.IntruderDetailActivity;

public class DetailBannerLoadDefault implements Runnable {

  public final IntruderDetailActivity activity;

  public DetailBannerLoadDefault(IntruderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner), this.activity.bannerContainer);
  }
}
