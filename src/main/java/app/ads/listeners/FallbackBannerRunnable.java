/*
 * Runnable with the same AdMob 300x250 banner load as AdmobBannerRunnable;
 * SocialMediaCompleteListener posts it when the "square_ads" value matches none of its named
 * choices.
 */
package app.ads.listeners;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.socialMedia.SocialMediaActivity;

public class FallbackBannerRunnable implements Runnable {

    public final SocialMediaActivity activity;

    public FallbackBannerRunnable(SocialMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_300X250), activity.admobBannerContainer);
    }
}
