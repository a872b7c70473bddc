/*
 * Click handler that dismisses the passport edit screen's deleteDialog and leaves the record
 * untouched. The field is read when the click happens.
 */
package app.wallet.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditPassportDetailActivity;

public class PassportDismissListener implements View.OnClickListener {

    public final AddEditPassportDetailActivity activity;

    public PassportDismissListener(AddEditPassportDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();
    }
}
