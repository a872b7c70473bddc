/*
 * Click listener that dismisses the Dialog passed to its constructor, whichever view it is
 * attached to. Only the dialog is stored.
 */
package app.lock.listeners;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.appLock.AppLockSettingActivity;

public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(AppLockSettingActivity appLockSettingActivity, Dialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
