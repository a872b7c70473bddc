/*
 * Click listener that dismisses the Dialog given at construction, holding that instance so it
 * closes only that dialog.
 */
package app.wallet.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.ViewIdCardDetailActivity;

public class ViewIdCardDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public ViewIdCardDismissListener(ViewIdCardDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
