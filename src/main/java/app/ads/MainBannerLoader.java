/*
 * Runnable for the main screen. When run, it loads a medium-rectangle AdMob banner from the
 * banner_home_300X250 unit into admobBannerContainer.
 */
package app.ads;

import com.evvito.securesafefolderlock.evnemex.MainActivity;
import com.evvito.securesafefolderlock.evnemex.R;

import app.ads.helpers.AdLoader;

public class MainBannerLoader implements Runnable {
    public final MainActivity mainActivity;

    public MainBannerLoader(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        AdLoader.loadMediumRectangleBanner(mainActivity, mainActivity.getResources().getString(R.string.banner_home_300X250), mainActivity.admobBannerContainer);
    }
}
