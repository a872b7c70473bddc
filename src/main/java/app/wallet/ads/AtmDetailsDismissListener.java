/*
 * Click listener that closes the activity's dialog and does nothing else; the dialog field is read
 * at click time, not captured at construction.
 */
package app.wallet.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditAtmDetailsActivity;

public class AtmDetailsDismissListener implements View.OnClickListener {

    public final AddEditAtmDetailsActivity activity;

    public AtmDetailsDismissListener(AddEditAtmDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
