/*
 * Posted task for unrecognised banner settings. It loads R.string.banner into the note screen's
 * AdMob container, the same unit the admob setting uses.
 */
package app.notes;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.secureNotes.AddNote;

public class AddNoteDefaultBannerRunnable implements Runnable {
    public final AddNote note;

    public AddNoteDefaultBannerRunnable(AddNote note) {
        this.note = note;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(note, note.getResources().getString(R.string.banner), note.bannerAdmobContainer);
    }
}
