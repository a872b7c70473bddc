/*
 * Click handler that dismisses the health and hygiene screen's deleteDialog without deleting
 * anything. The dialog field is read when the click happens.
 */
package app.wallet.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditHealthAndHygieneDetailActivity;

public class HealthHygieneDismissListener implements View.OnClickListener {

    public final AddEditHealthAndHygieneDetailActivity activity;

    public HealthHygieneDismissListener(AddEditHealthAndHygieneDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();
    }
}
