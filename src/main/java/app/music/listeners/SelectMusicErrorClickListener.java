/*
 * Click handler for the select-music dialog's error path. It closes the activity's dialog if that
 * dialog is showing, then shows a short "Error" toast.
 */
package app.music.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.evvito.securesafefolderlock.evnemex.music.SelectMusicActivity;

public class SelectMusicErrorClickListener implements View.OnClickListener {
    public final SelectMusicActivity activity;

    public SelectMusicErrorClickListener(SelectMusicActivity selectMusicActivity) {
        this.activity = selectMusicActivity;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = this.activity.dialog;
        // The dialog field may be null or already hidden. In both cases the dismiss is skipped and
        // the toast is still shown.
        if (dialog != null && dialog.isShowing()) {
            this.activity.dialog.dismiss();
        }
        Toast.makeText(this.activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
