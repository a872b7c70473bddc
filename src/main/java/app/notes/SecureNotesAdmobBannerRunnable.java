/*
 * Posted task, chosen for the admob_admanger banner setting, that loads the
 * R.string.banner_admanger unit into the secure notes screen's AdMob container.
 */
package app.notes;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.secureNotes.SecureNotesActivity;

public class SecureNotesAdmobBannerRunnable implements Runnable {
    public final SecureNotesActivity activity;

    public SecureNotesAdmobBannerRunnable(SecureNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(activity, activity.getResources().getString(R.string.banner_admanger), activity.bannerAdmobContainer);
    }
}
