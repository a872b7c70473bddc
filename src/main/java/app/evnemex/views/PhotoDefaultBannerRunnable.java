/*
 * Runnable that loads a banner from the banner string resource into PhotoActivity's
 * bannerContainer; PhotoBannerConfigListener posts it when the "banner" config value matches none
 * of its known cases.
 */
package app.evnemex.views;

import app.ads.helpers.AdLoader;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoActivity;

public class PhotoDefaultBannerRunnable implements Runnable {
    public final PhotoActivity activity;

    public PhotoDefaultBannerRunnable(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner), this.activity.bannerContainer);
    }
}
