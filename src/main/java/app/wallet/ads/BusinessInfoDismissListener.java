/*
 * Click handler that dismisses the business info screen's dialog field. The field is read at click
 * time, so it closes whatever dialog the activity holds at that moment.
 */
package app.wallet.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditBusinessInfoDetailActivity;

public class BusinessInfoDismissListener implements View.OnClickListener {

    public final AddEditBusinessInfoDetailActivity activity;

    public BusinessInfoDismissListener(AddEditBusinessInfoDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
