/*
 * Runnable posted by BrowserAdConfigListener for the "admob" banner value. When run, it loads the
 * banner string resource's unit into admobBannerContainer through AdLoader.loadBanner.
 */
package app.browser.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.browser.BrowserActivity;

import app.ads.helpers.AdLoader;

public class BrowserAdmobBannerTask implements Runnable{

    public final BrowserActivity activity;

    public BrowserAdmobBannerTask(BrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner), this.activity.admobBannerContainer);
    }
}
