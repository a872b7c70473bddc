/*
 * Click handler that dismisses the Dialog supplied at construction whenever the clicked view
 * fires.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.IndexActivity;

public class IndexDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public IndexDialogDismissListener(IndexActivity indexActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View w) {
        dialog.dismiss();
    }
}
