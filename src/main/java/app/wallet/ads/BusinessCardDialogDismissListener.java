/*
 * Click handler that only dismisses the Dialog passed to its constructor, whichever view was
 * clicked. It keeps no reference to the business card screen.
 */
package app.wallet.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.ViewBusinessCardDetailActivity;

public class BusinessCardDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public BusinessCardDialogDismissListener(ViewBusinessCardDetailActivity activity, Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
