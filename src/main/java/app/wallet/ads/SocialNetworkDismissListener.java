/*
 * Click handler that dismisses the activity's current dialog. The dialog field is read when the
 * click happens, not when the listener is built.
 */
package app.wallet.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditSocialNetworkDetailActivity;

public class SocialNetworkDismissListener implements View.OnClickListener {
    public final AddEditSocialNetworkDetailActivity activity;

    public SocialNetworkDismissListener(AddEditSocialNetworkDetailActivity addEditSocialNetworkDetailActivity) {
        this.activity = addEditSocialNetworkDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
