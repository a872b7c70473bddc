/*
 * Loads the same standard banner unit as SelectMusicBannerAdRunnable into the select-music
 * container. SelectMusicConfigCompleteListener posts it for any banner value other than the three
 * it names.
 */
package app.music.listeners;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.music.SelectMusicActivity;

import app.ads.helpers.AdLoader;

public class SelectMusicBannerDefaultRunnable implements Runnable {
    public final SelectMusicActivity activity;

    public SelectMusicBannerDefaultRunnable(SelectMusicActivity selectMusicActivity) {
        this.activity = selectMusicActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner), this.activity.bannerContainer);
    }
}
