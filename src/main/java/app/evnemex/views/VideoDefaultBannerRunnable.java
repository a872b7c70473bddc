package app.evnemex.views;

import app.ads.helpers.AdLoader;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoVideoActivity;

public class VideoDefaultBannerRunnable implements Runnable {
    public final PhotoVideoActivity activity;

    public VideoDefaultBannerRunnable(PhotoVideoActivity photoVideoActivity) {
        this.activity = photoVideoActivity;
    }

    /**
     * Used for unrecognised remote banner values; it loads the same unit as
     * VideoAdmobBannerRunnable.
     */
    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner), this.activity.admobBannerContainer);
    }
}
