package app.wallet.ads;

import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditBankAccountDetailActivity;

import java.sql.SQLException;

/**
 * Confirm handler for the delete dialog. It removes the current bank account record, then ends the
 * screen and reports the deletion.
 */
public class BankAccountDeleteClickListener implements View.OnClickListener {

    public final AddEditBankAccountDetailActivity activity;

    public BankAccountDeleteClickListener(AddEditBankAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();
        activity.openDatabase();
        // A failed delete is only printed. The database is still closed and the deletion result
        // still returned to the caller.
        try {
            activity.bankAccountDao.delete(activity.bankAccount);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        activity.closeDatabase();
        Intent i = new Intent();
        i.addFlags(262144);
        // The caller reads this extra together with the result code to learn that the record was
        // deleted.
        i.putExtra("action_delete_bank_account", true);
        activity.setResult(-1, i);
        activity.finish();
    }
}
