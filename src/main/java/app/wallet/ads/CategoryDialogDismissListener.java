/*
 * Click handler that dismisses the dialog passed at construction, whichever view in the category
 * screen it is attached to.
 */
package app.wallet.ads;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.WalletCategoryActivity;

public class CategoryDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public CategoryDialogDismissListener(WalletCategoryActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
