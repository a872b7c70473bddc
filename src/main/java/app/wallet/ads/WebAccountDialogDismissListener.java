/*
 * Click listener that dismisses the Dialog supplied at construction, keeping that one instance so
 * each click closes only that dialog.
 */
package app.wallet.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.ViewWebAccountDetailActivity;

public class WebAccountDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public WebAccountDialogDismissListener(ViewWebAccountDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
