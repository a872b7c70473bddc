/*
 * Runnable for the main screen. When run, it loads an Ad Manager banner from the
 * banner_home_300X250_admanger unit into the activity's AdMob banner container, reading the
 * container field at run time rather than at construction.
 */
package app.ads;

import com.evvito.securesafefolderlock.evnemex.MainActivity;
import com.evvito.securesafefolderlock.evnemex.R;

import app.ads.helpers.AdLoader;

public class MainBannerAdManagerLoader implements Runnable {
    public final MainActivity mainActivity;

    public MainBannerAdManagerLoader(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        // Pass the admanager loader
        AdLoader.loadAdManagerBanner(mainActivity, mainActivity.getResources().getString(R.string.banner_home_300X250_admanger), mainActivity.admobBannerContainer);
    }
}
