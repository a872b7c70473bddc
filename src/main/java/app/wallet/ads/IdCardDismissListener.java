/*
 * Click listener that only dismisses AddEditIdCardDetailActivity's dialog, reading the field at
 * click time rather than at construction.
 */
package app.wallet.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditIdCardDetailActivity;

public class IdCardDismissListener implements View.OnClickListener {

    public final AddEditIdCardDetailActivity activity;

    public IdCardDismissListener(AddEditIdCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
