/*
 * Click listener for PhotosPagerActivity that closes the dialog given to its constructor each time
 * the view it is attached to is clicked.
 */
package app.evnemex.views;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotosPagerActivity;

public class PagerDismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public PagerDismissDialogListener(PhotosPagerActivity photosPagerActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
