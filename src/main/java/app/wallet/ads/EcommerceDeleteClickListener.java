/*
 * Delete click handler that closes the dialog, runs the activity's beforeDelete, deletes item
 * through dao, reloads items, and then returns RESULT_OK with action_delete_ecommerce set to true
 * before finishing.
 */
package app.wallet.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditEcommerceDetailActivity;

import java.sql.SQLException;

public class EcommerceDeleteClickListener implements View.OnClickListener {

    public final AddEditEcommerceDetailActivity activity;

    public EcommerceDeleteClickListener(AddEditEcommerceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();

        activity.beforeDelete();

        try {
            activity.dao.delete(activity.item);
        } catch (SQLException e) {
            e.printStackTrace();
            // On SQLException the activity stays open and no result is set, although the dialog is
            // already closed and beforeDelete has already run.
            return;
        }

        activity.loadItems();

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_delete_ecommerce", true);
        activity.setResult(Activity.RESULT_OK, intent);

        activity.finish();
    }
}
