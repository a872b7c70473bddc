/*
 * Cancel handler for the license delete prompt; it only dismisses activity.deleteDialog, leaving
 * the license and the screen as they were.
 */
package app.wallet.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditLicenseDetailActivity;

public class LicenseDismissListener implements View.OnClickListener {
  public final AddEditLicenseDetailActivity activity;

  public LicenseDismissListener(AddEditLicenseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.deleteDialog.dismiss();

  }
}
