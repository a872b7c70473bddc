/*
 * Click listener that dismisses the one Dialog given to its constructor. Each click calls dismiss
 * on that same instance.
 */
package app.cloudbackup.ui;

import android.app.Dialog;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.cloudBackUp.CloudBackupActivity;

public class CloudBackupDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloudBackupDismissListener(CloudBackupActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
