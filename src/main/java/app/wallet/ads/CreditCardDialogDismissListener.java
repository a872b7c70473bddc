/*
 * Click handler that dismisses the dialog held in the activity's dialog field. The field is read
 * at click time, so it acts on whichever dialog is stored there then.
 */
package app.wallet.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditCreditCardDetailActivity;

public class CreditCardDialogDismissListener implements View.OnClickListener {

    public final AddEditCreditCardDetailActivity activity;

    public CreditCardDialogDismissListener(AddEditCreditCardDetailActivity addEditCreditCardDetailActivity) {
        this.activity = addEditCreditCardDetailActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }
}
