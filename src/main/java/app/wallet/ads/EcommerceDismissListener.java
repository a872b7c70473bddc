/*
 * Click listener that only dismisses AddEditEcommerceDetailActivity's dialog, reading the field at
 * click time so it closes whichever dialog is current.
 */
package app.wallet.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditEcommerceDetailActivity;

public class EcommerceDismissListener implements View.OnClickListener {

    public final AddEditEcommerceDetailActivity activity;

    public EcommerceDismissListener(AddEditEcommerceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
