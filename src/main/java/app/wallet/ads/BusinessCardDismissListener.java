/*
 * Cancel handler for the business card delete prompt: it only dismisses activity.deleteDialog, so
 * the card and the screen are left as they were.
 */
package app.wallet.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditBusinessCardDetailsActivity;

public class BusinessCardDismissListener implements View.OnClickListener {
  public final AddEditBusinessCardDetailsActivity activity;

  public BusinessCardDismissListener(AddEditBusinessCardDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.deleteDialog.dismiss();

  }
}
