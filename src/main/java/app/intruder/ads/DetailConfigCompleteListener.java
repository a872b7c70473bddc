/*
 * Runs when the Boolean config task finishes and picks the banner for IntruderDetailActivity. The
 * choice comes from the banner key in the activity's remoteConfig and sets up no interstitial.
 * Every value except fb shows bannerContainer, hides fbBannerContainer and posts the matching
 * loader; fb does the reverse and loads directly.
 */
package app.intruder.ads;

import android.view.View;

import androidx.annotation.NonNull;

import app.ads.helpers.FacebookAdHelper;

import app.ads.helpers.AppLog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.intruder.IntruderDetailActivity;

public class DetailConfigCompleteListener implements OnCompleteListener<Boolean> {

  public final IntruderDetailActivity activity;

  public DetailConfigCompleteListener(IntruderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(@NonNull Task<Boolean> task) {
    // Success is only logged; the banner key is read either way.
    if (task.isSuccessful()) {
      final boolean updated = task.getResult();
      AppLog.logBoolean("Config params updated: ", updated, "TAG");

    }

    String banner = this.activity.remoteConfig.getString("banner");
            // admob and the fallback both load the banner unit; admob_admanger loads the
            // banner_admanger unit.
            if (banner.equals("admob")) {
              activity.bannerContainer.setVisibility(View.VISIBLE);
              activity.fbBannerContainer.setVisibility(View.GONE);

              activity.bannerContainer.post(new DetailBannerLoadAdmob(activity));

            } else if(banner.equals("admob_admanger")) {
              activity.bannerContainer.setVisibility(View.VISIBLE);
              activity.fbBannerContainer.setVisibility(View.GONE);

              activity.bannerContainer.post(new DetailBannerLoadAdManager(activity));

            } else if(banner.equals("fb")) {
              // Showing only the fb container keeps the empty standard container out of the
              // layout.
              activity.bannerContainer.setVisibility(View.GONE);
              activity.fbBannerContainer.setVisibility(View.VISIBLE);
              FacebookAdHelper.loadBanner(activity, activity.fbBannerContainer);

            } else {
              // An unrecognised or empty value still gets a standard banner.
              activity.bannerContainer.setVisibility(View.VISIBLE);
              activity.fbBannerContainer.setVisibility(View.GONE);

              activity.bannerContainer.post(new DetailBannerLoadDefault(activity));

            }
  }
}
