/*
 * Click handler that dismisses the dialog handed to its constructor each time its view is tapped.
 */
package app.notes;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.secureNotes.AddNote;

public class AddNoteDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public AddNoteDismissListener(AddNote addNote, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
