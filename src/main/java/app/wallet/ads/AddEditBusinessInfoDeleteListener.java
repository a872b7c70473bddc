/*
 * Handles the confirm button of the business info delete dialog. It closes the dialog, calls the
 * activity's beforeDelete hook and deletes activity.item through activity.dao, then calls
 * afterDelete and closes the screen with an OK result.
 */
package app.wallet.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditBusinessInfoDetailActivity;

import java.sql.SQLException;

public class AddEditBusinessInfoDeleteListener implements View.OnClickListener {
    public final AddEditBusinessInfoDetailActivity activity;

    public AddEditBusinessInfoDeleteListener(AddEditBusinessInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.beforeDelete();
        // A failed delete is logged and the screen stays open; afterDelete, the OK result and finish
        // run only after a delete.
        try {
            activity.dao.delete(activity.item);
        } catch (SQLException e) {
            e.printStackTrace();
            return;
        }
        activity.afterDelete();

        Intent intent = new Intent();
        // The result intent carries "action_delete_business_info" set to true, which marks this
        // RESULT_OK as coming from a delete.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_delete_business_info", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
