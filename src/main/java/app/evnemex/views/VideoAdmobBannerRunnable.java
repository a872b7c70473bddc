/*
 * Runnable that loads a banner from the banner string resource into PhotoVideoActivity's
 * admobBannerContainer; VideoBannerConfigListener posts it for the "admob" config value.
 */
package app.evnemex.views;

import app.ads.helpers.AdLoader;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoVideoActivity;

public class VideoAdmobBannerRunnable implements Runnable {
    public final PhotoVideoActivity activity;

    public VideoAdmobBannerRunnable(PhotoVideoActivity photoVideoActivity) {
        this.activity = photoVideoActivity;
    }

    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner), this.activity.admobBannerContainer);
    }
}
