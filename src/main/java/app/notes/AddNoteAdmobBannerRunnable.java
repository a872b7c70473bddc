/*
 * Posted task that loads an AdMob banner into the note screen's bannerAdmobContainer. It uses the
 * unit string R.string.banner, resolved at run time.
 */
package app.notes;

import app.ads.helpers.AdLoader;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.secureNotes.AddNote;

public class AddNoteAdmobBannerRunnable implements Runnable {
    public final AddNote note;

    public AddNoteAdmobBannerRunnable(AddNote note) {
        this.note = note;
    }

    @Override
    public void run() {
        AdLoader.loadBanner(note, note.getResources().getString(R.string.banner), note.bannerAdmobContainer);
    }
}
