/*
 * Runnable that, when run, requests an Ad Manager banner using the activity's 300x250 Ad Manager
 * unit string and places it in the activity's AdMob banner container.
 */
package app.ads.listeners;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.socialMedia.SocialMediaActivity;

public class AdManagerBannerRunnable implements Runnable {
    public final SocialMediaActivity activity;

    public AdManagerBannerRunnable(SocialMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadAdManagerBanner(activity, activity.getResources().getString(R.string.banner_300X250_admanger), activity.admobBannerContainer);
    }
}
