/*
 * Click handler for the ID card delete confirmation. It closes the dialog and deletes the
 * activity's current idCard through the DAO. On success it returns RESULT_OK with the
 * action_delete_id_card extra and finishes the screen.
 */
package app.wallet.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditIdCardDetailActivity;

import java.sql.SQLException;

public class IdCardDeleteListener implements View.OnClickListener {

    public final AddEditIdCardDetailActivity activity;

    public IdCardDeleteListener(AddEditIdCardDetailActivity addEditIdCardDetailActivity) {
        this.activity = addEditIdCardDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.openDatabase();
        try {
            activity.dao.delete(activity.idCard);
        } catch (SQLException e) {
            e.printStackTrace();
            // A failed delete ends the method here, so no result is set and the activity stays
            // open.
            return;
        }
        activity.closeDatabase();
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NO_USER_ACTION marks this finish as not caused by the user.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_delete_id_card", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
