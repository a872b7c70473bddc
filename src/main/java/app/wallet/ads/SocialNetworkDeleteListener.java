/*
 * Click handler for the social network delete confirmation. It closes the dialog and removes the
 * activity's current socialNetwork record through its DAO. It then reports RESULT_OK with the
 * action_delete_social_network extra and finishes the screen.
 */
package app.wallet.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditSocialNetworkDetailActivity;

import java.sql.SQLException;

public class SocialNetworkDeleteListener implements View.OnClickListener {

    public final AddEditSocialNetworkDetailActivity activity;

    public SocialNetworkDeleteListener(AddEditSocialNetworkDetailActivity addEditSocialNetworkDetailActivity) {
        this.activity = addEditSocialNetworkDetailActivity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it closes even when the delete below fails.
        activity.dialog.dismiss();
        activity.openDatabase();
        try {
            // The database is opened just before the delete and closed right after it. A
            // SQLException is printed and the screen stays open.
            this.activity.dao.delete(this.activity.socialNetwork);
        } catch (SQLException e) {
            e.printStackTrace();
            return;
        }
        activity.closeDatabase();
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NO_USER_ACTION marks the finish as not user-initiated.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("action_delete_social_network", true);
        // RESULT_OK together with the extra lets the caller tell a deletion apart from other
        // results.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
