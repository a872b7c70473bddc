/*
 * Runs the optional update's store-opening and dialog dismissal first, then finishAffinity closes
 * this activity and every activity below it in the same task.
 */
package app.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.SplashActivity;

/**
 * "Update" on the forced update dialog: opens the store page like the optional one, then closes
 * the app, since this version may no longer be used.
 */
public class ForceUpdateClickListener extends SoftUpdateClickListener {
    public ForceUpdateClickListener(SplashActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        activity.finishAffinity();
    }
}
