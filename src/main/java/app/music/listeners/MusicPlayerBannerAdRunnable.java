/*
 * Loads a banner into the player screen's bannerContainer with the standard banner unit string.
 * MusicPlayerConfigCompleteListener posts it to that container when the remote banner value is
 * "admob".
 */
package app.music.listeners;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.music.MusicPlayerActivity;

import app.ads.helpers.AdLoader;

public class MusicPlayerBannerAdRunnable implements Runnable {
    public final MusicPlayerActivity activity;

    public MusicPlayerBannerAdRunnable(MusicPlayerActivity musicPlayerActivity) {
        this.activity = musicPlayerActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner), this.activity.bannerContainer);
    }
}
