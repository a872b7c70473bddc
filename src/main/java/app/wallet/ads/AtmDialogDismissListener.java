/*
 * Click handler that dismisses the dialog passed in at construction; that dialog is the only state
 * it holds.
 */
package app.wallet.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.ViewAtmDetailActivity;

public class AtmDialogDismissListener implements View.OnClickListener {
  public final Dialog dialog;

  public AtmDialogDismissListener(ViewAtmDetailActivity activity, Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();

  }
}
