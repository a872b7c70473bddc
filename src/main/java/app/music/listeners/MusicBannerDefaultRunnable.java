/*
 * Loads the same standard banner unit as MusicBannerAdRunnable into the music screen's container.
 * MusicConfigCompleteListener posts it for any banner value other than the three it names.
 */
package app.music.listeners;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.music.MusicActivity;

import app.ads.helpers.AdLoader;

public class MusicBannerDefaultRunnable implements Runnable {
    public final MusicActivity activity;

    public MusicBannerDefaultRunnable(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner), this.activity.bannerContainer);
    }
}
