/*
 * Runnable that loads a banner, whose unit id comes from the banner string resource, into
 * PhotoActivity's bannerContainer; PhotoBannerConfigListener posts it for the "admob" config
 * value.
 */
package app.evnemex.views;

import app.ads.helpers.AdLoader;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoActivity;

public class PhotoAdmobBannerRunnable implements Runnable {
    public final PhotoActivity activity;

    public PhotoAdmobBannerRunnable(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner), this.activity.bannerContainer);
    }
}
