/*
 * Click handler for the ATM delete confirmation. It closes the dialog and deletes the activity's
 * current ATM record through its DAO. It then returns RESULT_OK with the action_delete_atm extra
 * and finishes the screen.
 */
package app.wallet.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditAtmDetailsActivity;

import java.sql.SQLException;

public class AtmDeleteListener implements View.OnClickListener {

    public final AddEditAtmDetailsActivity activity;

    public AtmDeleteListener(AddEditAtmDetailsActivity addEditAtmDetailsActivity) {
        this.activity = addEditAtmDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.openDatabase();
        try {
            activity.dao.delete(activity.atmDetail);
        } catch (SQLException e) {
            e.printStackTrace();
            // When the delete fails, the method stops here, so no result is set and the screen
            // stays open.
            return;
        }
        activity.closeDatabase();
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NO_USER_ACTION keeps this programmatic finish from being treated as a
        // user-initiated leave.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_delete_atm", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
