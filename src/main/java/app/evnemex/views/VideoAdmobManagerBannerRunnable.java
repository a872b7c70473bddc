/*
 * Runnable that loads a banner from the banner_admanger string resource into PhotoVideoActivity's
 * admobBannerContainer; VideoBannerConfigListener posts it for the "admob_admanger" config value.
 */
package app.evnemex.views;

import app.ads.helpers.AdLoader;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoVideoActivity;

public class VideoAdmobManagerBannerRunnable implements Runnable {
    public final PhotoVideoActivity activity;

    public VideoAdmobManagerBannerRunnable(PhotoVideoActivity photoVideoActivity) {
        this.activity = photoVideoActivity;
    }

    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner_admanger), this.activity.admobBannerContainer);
    }
}
