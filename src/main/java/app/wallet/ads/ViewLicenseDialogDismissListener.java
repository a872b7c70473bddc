/*
 * Click handler for the license detail screen that only dismisses the Dialog passed to its
 * constructor.
 */
package app.wallet.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.ViewLicenseDetailActivity;

public class ViewLicenseDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ViewLicenseDialogDismissListener(ViewLicenseDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
