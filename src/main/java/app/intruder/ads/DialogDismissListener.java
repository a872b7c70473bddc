/*
 * A click handler that dismisses the Dialog passed to its constructor, each time the view it is
 * attached to is clicked.
 */
package app.intruder.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.intruder.IntruderActivity;

public class DialogDismissListener implements View.OnClickListener {

  public final Dialog dialog;

  public DialogDismissListener(IntruderActivity activity, Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    this.dialog.dismiss();
  }
}
