/*
 * Click handler that dismisses the dialog passed to its constructor. Only that dialog is held, not
 * the activity.
 */
package app.wallet.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.ViewBusinessInfoDetailActivity;

public class BusinessInfoDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public BusinessInfoDialogDismissListener(ViewBusinessInfoDetailActivity viewBusinessInfoDetailActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
