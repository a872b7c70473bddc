/*
 * Click listener that closes the dialog given to its constructor each time the view it is attached
 * to is clicked.
 */
package app.evnemex.views;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoVideoActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(PhotoVideoActivity photoVideoActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
