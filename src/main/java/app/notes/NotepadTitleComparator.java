/*
 * Raw comparator that orders Notepad objects by title, ignoring case, so "apple" sorts before
 * "Banana". Arguments of any other type fail the cast.
 */
package app.notes;

import com.evvito.securesafefolderlock.evnemex.model.Notepad;
import com.evvito.securesafefolderlock.evnemex.secureNotes.SecureNotesActivity;

import java.util.Comparator;

public class NotepadTitleComparator implements Comparator {
    public NotepadTitleComparator(SecureNotesActivity activity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        Notepad note1 = (Notepad) o1;
        Notepad note2 = (Notepad) o2;
        return note1.getTitle().compareToIgnoreCase(note2.getTitle());
    }
}
