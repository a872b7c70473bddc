/*
 * Click handler that dismisses the dialog it was constructed with when its view is tapped.
 */
package app.notes;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.secureNotes.AddNote;

public class AddNoteCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public AddNoteCancelListener(AddNote addNote, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
