/*
 * Click handler that dismisses the Dialog handed to its constructor, used on the bank account
 * detail screen.
 */
package app.wallet.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.ViewBankAccountDetailActivity;

public class ViewBankAccountDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ViewBankAccountDialogDismissListener(ViewBankAccountDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
