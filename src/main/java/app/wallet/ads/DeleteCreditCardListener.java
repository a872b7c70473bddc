/*
 * Handles the confirm button of the delete dialog. It closes the dialog, deletes the activity's
 * creditCard through creditCardDao between openDatabase and closeDatabase, then finishes with
 * RESULT_OK and action_delete_credit_card set to true.
 */
package app.wallet.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditCreditCardDetailActivity;

import java.sql.SQLException;

public class DeleteCreditCardListener implements View.OnClickListener {

    public final AddEditCreditCardDetailActivity activity;

    public DeleteCreditCardListener(AddEditCreditCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.deleteDialog.dismiss();
        activity.openDatabase();
        try {
            activity.creditCardDao.delete(activity.creditCard);
        } catch (SQLException e) {
            e.printStackTrace();
            // On SQLException the method stops here, so the activity stays open and no result is
            // set.
            return;
        }
        activity.closeDatabase();

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_delete_credit_card", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
