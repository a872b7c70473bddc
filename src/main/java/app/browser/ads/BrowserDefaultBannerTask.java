/*
 * Runnable posted for banner values that match no named branch. It does the same load as
 * BrowserAdmobBannerTask: the banner resource into admobBannerContainer through
 * AdLoader.loadBanner.
 */
package app.browser.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.browser.BrowserActivity;

import app.ads.helpers.AdLoader;

public class BrowserDefaultBannerTask implements Runnable {

    public final BrowserActivity activity;

    public BrowserDefaultBannerTask(BrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner), this.activity.admobBannerContainer);
    }
}
