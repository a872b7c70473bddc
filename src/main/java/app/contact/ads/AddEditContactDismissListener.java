/*
 * Click listener that behaves like AddEditContactCancelListener: each click dismisses the Dialog
 * supplied to the constructor.
 */
package app.contact.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.contact.AddEditContactDetailsActivity;

public class AddEditContactDismissListener implements View.OnClickListener {
    public AddEditContactDismissListener(AddEditContactDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
