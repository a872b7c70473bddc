/*
 * Runnable that, when run, requests an AdMob banner with the activity's 300x250 unit string into
 * its AdMob banner container; SocialMediaCompleteListener posts it for the "admob_banner" choice.
 */
package app.ads.listeners;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.socialMedia.SocialMediaActivity;

public class AdmobBannerRunnable implements Runnable {

    public final SocialMediaActivity activity;

    public AdmobBannerRunnable(SocialMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_300X250), activity.admobBannerContainer);
    }

}
