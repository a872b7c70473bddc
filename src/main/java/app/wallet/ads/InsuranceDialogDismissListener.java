/*
 * Click handler that closes the insurance screen's delete dialog and deletes nothing, so the
 * record and the screen are left as they were.
 */
package app.wallet.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditInsuranceDetailActivity;

public class InsuranceDialogDismissListener implements View.OnClickListener {

    public final AddEditInsuranceDetailActivity activity;

    public InsuranceDialogDismissListener(AddEditInsuranceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();
    }
}
