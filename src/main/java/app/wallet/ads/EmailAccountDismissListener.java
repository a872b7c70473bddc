/*
 * Cancel handler for the email account delete prompt; it only dismisses activity.deleteDialog and
 * leaves the account and the screen unchanged.
 */
package app.wallet.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditEmailAccountDetailActivity;

public class EmailAccountDismissListener implements View.OnClickListener {
  public final AddEditEmailAccountDetailActivity activity;

  public EmailAccountDismissListener(AddEditEmailAccountDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.deleteDialog.dismiss();

  }
}
