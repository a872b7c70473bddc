/*
 * Loads a banner into the select-music screen's bannerContainer with the banner_admanger unit
 * string. SelectMusicConfigCompleteListener posts it to that container when the banner value is
 * "admob_admanger".
 */
package app.music.listeners;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.music.SelectMusicActivity;

import app.ads.helpers.AdLoader;

public class SelectMusicBannerAdManagerRunnable implements Runnable {
    public final SelectMusicActivity activity;

    public SelectMusicBannerAdManagerRunnable(SelectMusicActivity selectMusicActivity) {
        this.activity = selectMusicActivity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(this.activity, this.activity.getResources().getString(R.string.banner_admanger), this.activity.bannerContainer);
    }
}
