/*
 * Posted task for unrecognised banner settings. It loads the R.string.banner unit into the secure
 * notes screen's AdMob container, the same unit the admob setting uses.
 */
package app.notes;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.secureNotes.SecureNotesActivity;

public class SecureNotesDefaultBannerRunnable implements Runnable {
    public final SecureNotesActivity activity;

    public SecureNotesDefaultBannerRunnable(SecureNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.bannerAdmobContainer);
    }
}
