/*
 * Click handler for the email account detail screen that only dismisses the Dialog given to its
 * constructor.
 */
package app.wallet.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.ViewEmailAccountDetailActivity;

public class ViewEmailAccountDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ViewEmailAccountDialogDismissListener(ViewEmailAccountDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
