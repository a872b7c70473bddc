/*
 * On click, closes the activity's alertDialog and then calls checkDatabaseBackup, so the backup
 * check starts only after the user dismisses that dialog.
 */
package app.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.MainActivity;

public class LoadingDismissListener implements View.OnClickListener {
    public final MainActivity activity;

    public LoadingDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.alertDialog.dismiss();
        activity.checkDatabaseBackup();
    }
}
