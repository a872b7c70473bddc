/*
 * Click handler that dismisses the dialog handed to its constructor. It keeps a reference to that
 * dialog only, not to the activity.
 */
package app.wallet.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.ViewHealthAndHygieneDetailActivity;

public class HealthHygieneDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public HealthHygieneDialogDismissListener(ViewHealthAndHygieneDetailActivity viewHealthAndHygieneDetailActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
