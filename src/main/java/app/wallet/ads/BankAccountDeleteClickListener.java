/*
 * Deletes the shown bank account when the delete dialog is confirmed. On success it closes the
 * screen with an OK result that carries a deletion flag.
 */
package app.wallet.ads;

import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditBankAccountDetailActivity;

import java.sql.SQLException;

public class BankAccountDeleteClickListener implements View.OnClickListener {

    public final AddEditBankAccountDetailActivity activity;

    public BankAccountDeleteClickListener(AddEditBankAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it closes even when the delete fails.
        activity.deleteDialog.dismiss();
        activity.openDatabase();
        // A failed delete is printed and the screen stays open, so no deletion result is returned.
        try {
            activity.bankAccountDao.delete(activity.bankAccount);
        } catch (SQLException e) {
            e.printStackTrace();
            return;
        }

        activity.closeDatabase();
        Intent i = new Intent();
        i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        i.putExtra("action_delete_bank_account", true);
        // -1 is Activity.RESULT_OK, and the intent carries action_delete_bank_account set to true.
        activity.setResult(-1, i);
        activity.finish();
    }
}
