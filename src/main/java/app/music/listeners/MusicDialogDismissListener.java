/*
 * Click handler that closes the dialog it was built with, whichever view is clicked, and keeps no
 * other state.
 */
package app.music.listeners;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.music.MusicActivity;

public class MusicDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public MusicDialogDismissListener(MusicActivity musicActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
