/*
 * Click handler that dismisses the dialog passed at construction, on the insurance view screen it
 * is created for.
 */
package app.wallet.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.ViewInsuranceDetailActivity;

public class InsuranceViewDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public InsuranceViewDialogDismissListener(ViewInsuranceDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
