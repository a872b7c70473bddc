/*
 * Confirms deletion on the passport edit screen. It dismisses deleteDialog, deletes the activity's
 * record through its dao while the database is open, and then returns RESULT_OK and finishes.
 */
package app.wallet.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditPassportDetailActivity;

import java.sql.SQLException;

public class PassportDeleteListener implements View.OnClickListener {

    public final AddEditPassportDetailActivity activity;

    public PassportDeleteListener(AddEditPassportDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();
        //Delete data
        activity.openDatabase();
        try {
            activity.dao.delete(activity.record);
        }
        catch (SQLException e){
            e.printStackTrace();
            // A failed delete returns early. No result is set and the activity is not finished,
            // but deleteDialog has already been dismissed.
            return;
        }
        activity.closeDatabase();
        Intent intent1 = new Intent();
        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        // The boolean extra on the result intent marks this result as a passport deletion.
        intent1.putExtra("action_delete_passport",true);
        activity.setResult(Activity.RESULT_OK, intent1);
        activity.finish();
    }
}
