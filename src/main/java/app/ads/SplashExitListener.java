/*
 * On click, closes the update dialog and calls finishAffinity, which finishes this activity and
 * the activities below it in the same task.
 */
package app.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.SplashActivity;

public class SplashExitListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updateDialog.dismiss();
        activity.finishAffinity();

    }
}
