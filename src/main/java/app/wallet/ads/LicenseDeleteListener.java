/*
 * Confirm handler for deleting a license. It dismisses the prompt, shows progress and deletes
 * activity.license through licenseDao. It then returns RESULT_OK with the boolean extra
 * "action_edit_license" and finishes the activity.
 */
package app.wallet.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditLicenseDetailActivity;

import java.sql.SQLException;

public class LicenseDeleteListener implements View.OnClickListener {
  public final AddEditLicenseDetailActivity activity;

  public LicenseDeleteListener(AddEditLicenseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.deleteDialog.dismiss();
    activity.showProgress();
    // If delete throws SQLException, the trace is printed and the method returns, so no result is
    // set and the activity stays open.
    try {
      activity.licenseDao.delete(activity.license);
    } catch (SQLException e) {
      e.printStackTrace();
      return;
    }
    activity.hideProgress();
    // Tell the caller that the license list changed
    Intent returnIntent = new Intent();
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
    returnIntent.putExtra("action_edit_license", true);
    activity.setResult(Activity.RESULT_OK, returnIntent);
    activity.finish();
  }
}
