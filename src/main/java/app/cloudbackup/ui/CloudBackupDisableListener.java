package app.cloudbackup.ui;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.cloudBackUp.CloudBackupActivity;

/**
 * Starts the backup task with false. Unlike the enable listener, it leaves restoreMode unchanged.
 */
public class CloudBackupDisableListener implements View.OnClickListener {
    public final CloudBackupActivity activity;

    public CloudBackupDisableListener(CloudBackupActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.startBackupTask(false);
    }
}
