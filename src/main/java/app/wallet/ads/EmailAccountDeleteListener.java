/*
 * Confirm handler for deleting an email account. It dismisses the prompt, shows progress and
 * deletes activity.emailAccount through emailAccountDao. It then returns RESULT_OK with the
 * boolean extra "action_delete_email_account" and finishes the activity.
 */
package app.wallet.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditEmailAccountDetailActivity;

import java.sql.SQLException;

public class EmailAccountDeleteListener implements View.OnClickListener {
  public final AddEditEmailAccountDetailActivity activity;

  public EmailAccountDeleteListener(AddEditEmailAccountDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.deleteDialog.dismiss();
    activity.showProgress();
    // On SQLException the stack trace is printed and the method returns, so no result is set and
    // the activity is not finished.
    try {
      activity.emailAccountDao.delete(activity.emailAccount);
    } catch (SQLException e) {
      e.printStackTrace();
      return;
    }
    activity.hideProgress();
    // Tell the caller that the account was deleted
    Intent returnIntent = new Intent();
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
    returnIntent.putExtra("action_delete_email_account", true);
    activity.setResult(Activity.RESULT_OK, returnIntent);
    activity.finish();
  }
}
