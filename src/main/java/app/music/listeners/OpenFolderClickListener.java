/*
 * Handles the folder option in the music picker. It closes the activity's dialog if that dialog is
 * open, then asks the system to open a document tree, and the activity receives the result.
 */
package app.music.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.music.SelectMusicActivity;

public class OpenFolderClickListener implements View.OnClickListener {
    public final SelectMusicActivity activity;

    public OpenFolderClickListener(SelectMusicActivity selectMusicActivity) {
        this.activity = selectMusicActivity;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = this.activity.dialog;
        // The dialog field may be null or already hidden, and both cases skip the dismiss.
        if (dialog != null && dialog.isShowing()) {
            this.activity.dialog.dismiss();
        }
        // Let the user pick a folder through the system document tree picker
        try {
            // The chosen tree comes back to the activity's onActivityResult under request code 8.
            // If no app handles the action, the exception is caught and no picker opens.
            this.activity.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 8);
        } catch (ActivityNotFoundException e) {
        }
    }
}
