/*
 * Click handler that only dismisses the Dialog given at construction. It holds no reference to the
 * general purpose screen itself.
 */
package app.wallet.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.ViewGeneralPurposeDetailActivity;

public class GeneralPurposeDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public GeneralPurposeDialogDismissListener(ViewGeneralPurposeDetailActivity activity, Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
