/*
 * Runnable that loads a banner into the browser's admobBannerContainer through
 * AdLoader.loadBanner. It uses the banner_admanger string resource, which is read when the task
 * runs, not when it is built.
 */
package app.browser.ads;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.browser.BrowserActivity;

import app.ads.helpers.AdLoader;

public class BrowserAdmanagerBannerTask implements  Runnable {

    public final BrowserActivity activity;

    public BrowserAdmanagerBannerTask(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner_admanger), this.activity.admobBannerContainer);
    }
}
