/*
 * Click listener that closes the dialog given to its constructor. It ignores which view was
 * clicked, so one instance can serve several buttons.
 */
package app.wallet.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.ViewSocialNetworkDetailActivity;

public class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(ViewSocialNetworkDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
