/*
 * Loads a banner into the music screen's bannerContainer using the banner_admanger unit string.
 * MusicConfigCompleteListener posts it to that container, so it runs later on the main thread.
 */
package app.music.listeners;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.music.MusicActivity;

import app.ads.helpers.AdLoader;

public class MusicBannerAdManagerRunnable implements Runnable {
    public final MusicActivity ref;

    public MusicBannerAdManagerRunnable(MusicActivity musicActivity) {
        this.ref = musicActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.ref, this.ref.getResources().getString(R.string.banner_admanger), this.ref.bannerContainer);
    }
}
