/*
 * Runs when a remote config fetch task completes and chooses which banner network the note screen
 * shows. Whatever the task's outcome, it reads the banner key from the note's remoteConfig. It
 * then makes one of the two containers visible, hides the other, and starts loading that network's
 * banner.
 */
package app.notes;

import android.view.View;

import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.AppLog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evvito.securesafefolderlock.evnemex.secureNotes.AddNote;

public class BannerConfigListener implements OnCompleteListener<Boolean> {
    public final AddNote note;

    public BannerConfigListener(AddNote note) {
        this.note = note;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Success is only logged. A failed fetch still continues, so the banner is chosen from
        // whatever values remoteConfig already holds.
        if (task.isSuccessful()) {
            AppLog.logBoolean("Config params updated: ", task.getResult(), "TAG");
        }
        String whichBanner = note.remoteConfig.getString("banner");

        if (whichBanner.equals("admob")) {
            note.bannerAdmobContainer.setVisibility(View.VISIBLE);
            note.bannerContainer.setVisibility(View.GONE);
            // Loading is posted to the container's message queue, so it runs on the UI thread
            // after the visibility change.
            note.bannerAdmobContainer.post(new AddNoteAdmobBannerRunnable(note));
        } else if (whichBanner.equals("admob_admanger")) {
            note.bannerAdmobContainer.setVisibility(View.VISIBLE);
            note.bannerContainer.setVisibility(View.GONE);
            note.bannerAdmobContainer.post(new AddNoteAdmobManagerBannerRunnable(note));
        } else if (whichBanner.equals("fb")) {
            note.bannerAdmobContainer.setVisibility(View.GONE);
            note.bannerContainer.setVisibility(View.VISIBLE);
            // The Facebook banner goes into bannerContainer and is loaded directly rather than
            // posted.
            FacebookAdHelper.loadBanner(note, note.bannerContainer);
        } else {
            note.bannerAdmobContainer.setVisibility(View.VISIBLE);
            note.bannerContainer.setVisibility(View.GONE);
            note.bannerAdmobContainer.post(new AddNoteDefaultBannerRunnable(note));
        }
    }
}
