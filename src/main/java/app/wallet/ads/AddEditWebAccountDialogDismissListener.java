/*
 * A click callback bound to the web account activity. It reads activity.dialog at the moment of
 * the click, so the field must already hold a dialog by then, or the call throws
 * NullPointerException.
 */
package app.wallet.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditWebAccountDetailActivity;

/**
 * Close button handler: it only dismisses the web account screen's current dialog, with no other
 * effect.
 */
public class AddEditWebAccountDialogDismissListener implements View.OnClickListener {

    public final AddEditWebAccountDetailActivity activity;

    public AddEditWebAccountDialogDismissListener(AddEditWebAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
