/*
 * Click handler that dismisses the dialog given to its constructor when the attached view is
 * tapped.
 */
package app.notes;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.secureNotes.SecureNotesActivity;

public class SecureNotesDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public SecureNotesDismissListener(SecureNotesActivity activity, Dialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
