/*
 * Click handler that dismisses the dialog it was built with; the dialog is the only reference it
 * stores.
 */
package app.wallet.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.ViewEcommerceDetailActivity;

public class EcommerceDialogDismissListener implements View.OnClickListener {
  public final Dialog dialog;

  public EcommerceDialogDismissListener(ViewEcommerceDetailActivity activity, Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();

  }
}
