/*
 * Loads a banner into the music screen's bannerContainer using the standard banner unit string.
 * MusicConfigCompleteListener posts it to that container when the remote banner value is "admob".
 */
package app.music.listeners;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.music.MusicActivity;

import app.ads.helpers.AdLoader;

public class MusicBannerAdRunnable implements Runnable {
    public final MusicActivity activity;

    public MusicBannerAdRunnable(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner), this.activity.bannerContainer);
    }
}
