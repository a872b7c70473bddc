/*
 * Loads the same standard banner unit as MusicPlayerBannerAdRunnable into the player screen's
 * container. MusicPlayerConfigCompleteListener posts it for any banner value other than the three
 * it names.
 */
package app.music.listeners;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.music.MusicPlayerActivity;

import app.ads.helpers.AdLoader;

public class MusicPlayerBannerDefaultRunnable implements Runnable {
    public final MusicPlayerActivity activity;

    public MusicPlayerBannerDefaultRunnable(MusicPlayerActivity musicPlayerActivity) {
        this.activity = musicPlayerActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner), this.activity.bannerContainer);
    }
}
