/*
 * Posted task, chosen for the admob banner setting, that loads the R.string.banner unit into the
 * secure notes screen's bannerAdmobContainer.
 */
package app.notes;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.secureNotes.SecureNotesActivity;

public class SecureNotesBannerRunnable implements Runnable {
    public final SecureNotesActivity activity;

    public SecureNotesBannerRunnable(SecureNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner), activity.bannerAdmobContainer);
    }
}
