/*
 * Click listener that logs a line and then dismisses the activity's dialog field. The field is
 * read at click time, so whichever dialog it holds then is the one dismissed.
 */
package app.lock.listeners;

import android.util.Log;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.appLock.DefaultAppLockActivity;

public class DismissOnClickListener implements View.OnClickListener {

    public final DefaultAppLockActivity activity;

    public DismissOnClickListener(DefaultAppLockActivity defaultAppLockActivity) {
        activity = defaultAppLockActivity;
    }

    @Override
    public void onClick(View view) {
        Log.e("DefaultAppLockActivity", "onClick: YYY");
        activity.dialog.dismiss();
    }
}
