/*
 * Click handler that closes the bank account screen's delete dialog and deletes nothing, so the
 * record and the screen are left as they were.
 */
package app.wallet.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditBankAccountDetailActivity;

public class BankAccountDialogDismissListener implements View.OnClickListener {

    public final AddEditBankAccountDetailActivity activity;

    public BankAccountDialogDismissListener(AddEditBankAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();
    }
}
