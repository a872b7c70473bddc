package app.cloudbackup.ui;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.cloudBackUp.CloudBackupActivity;

/**
 * Starts the backup task with false, and clears restoreMode so that a resumed start after the
 * account picker or authorisation uploads too.
 */
public class CloudBackupDisableListener implements View.OnClickListener {
    public final CloudBackupActivity activity;

    public CloudBackupDisableListener(CloudBackupActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.restoreMode = false;
        activity.startBackupTask(false);
    }
}
