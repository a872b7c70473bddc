/*
 * Click listener that sets restoreMode to true before starting the backup task with true. Any
 * exception thrown by either step is printed, and the click then does nothing more.
 */
package app.cloudbackup.ui;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.cloudBackUp.CloudBackupActivity;

public class CloudBackupEnableListener implements View.OnClickListener {
    public final CloudBackupActivity activity;

    public CloudBackupEnableListener(CloudBackupActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        try {
            activity.restoreMode = true;
            activity.startBackupTask(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
