/*
 * Click handler that only dismisses the Dialog passed in at construction. It keeps no reference to
 * the passport view screen.
 */
package app.wallet.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.ViewPassportDetailActivity;

public class ViewPassportDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public ViewPassportDialogDismissListener(ViewPassportDetailActivity activity, Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
