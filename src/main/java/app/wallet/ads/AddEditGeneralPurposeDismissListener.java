/*
 * Click handler that only dismisses the general purpose screen's activity.dialog. The item, the
 * result and the screen are left as they are.
 */
package app.wallet.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditGeneralPurposeDetailActivity;

public class AddEditGeneralPurposeDismissListener implements View.OnClickListener {
    public final AddEditGeneralPurposeDetailActivity activity;

    public AddEditGeneralPurposeDismissListener(AddEditGeneralPurposeDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
