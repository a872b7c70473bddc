/*
 * Click listener that closes the Dialog passed at construction by calling dismiss on it each time
 * it is clicked.
 */
package app.contact.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.contact.AddEditContactDetailsActivity;

public class AddEditContactCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public AddEditContactCancelListener(AddEditContactDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
