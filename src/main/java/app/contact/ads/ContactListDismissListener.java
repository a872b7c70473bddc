/*
 * Click listener that dismisses the Dialog passed to its constructor each time the view it is
 * attached to is clicked.
 */
package app.contact.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.contact.ContactListActivity;

public class ContactListDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ContactListDismissListener(ContactListActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
