/*
 * Runnable that loads a banner, whose unit id comes from the banner_admanger string resource, into
 * PhotoActivity's bannerContainer; PhotoBannerConfigListener posts it for the "admob_admanger"
 * config value.
 */
package app.evnemex.views;

import app.ads.helpers.AdLoader;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoActivity;

public class PhotoAdmobManagerBannerRunnable implements Runnable {
    public final PhotoActivity activity;

    public PhotoAdmobManagerBannerRunnable(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner_admanger), this.activity.bannerContainer);
    }
}
