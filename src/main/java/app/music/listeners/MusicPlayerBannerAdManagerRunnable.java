/*
 * Loads a banner into the player screen's bannerContainer with the banner_admanger unit string.
 * MusicPlayerConfigCompleteListener posts it to that container when the banner value is
 * "admob_admanger".
 */
package app.music.listeners;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.music.MusicPlayerActivity;

import app.ads.helpers.AdLoader;

public class MusicPlayerBannerAdManagerRunnable implements Runnable {
    public final MusicPlayerActivity ref;

    public MusicPlayerBannerAdManagerRunnable(MusicPlayerActivity musicPlayerActivity) {
        this.ref = musicPlayerActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.ref, this.ref.getResources().getString(R.string.banner_admanger), this.ref.bannerContainer);
    }
}
