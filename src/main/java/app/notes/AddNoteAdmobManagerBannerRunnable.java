/*
 * Posted task that loads a banner with the unit R.string.banner_admanger into the same note screen
 * container used by the other AddNote banner tasks.
 */
package app.notes;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.secureNotes.AddNote;

public class AddNoteAdmobManagerBannerRunnable implements Runnable {
    public final AddNote note;

    public AddNoteAdmobManagerBannerRunnable(AddNote note) {
        this.note = note;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(note, note.getResources().getString(R.string.banner_admanger), note.bannerAdmobContainer);
    }
}
