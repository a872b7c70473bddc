/*
 * Opens the store listing for this package and then dismisses the splash screen's updateDialog;
 * ForceUpdateClickListener extends this class and calls this onClick before adding its own step.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.SplashActivity;

/**
 * "Update" on the optional update dialog: opens this app's store page (the web page when no store
 * app handles market: links) and closes the dialog.
 */
public class SoftUpdateClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SoftUpdateClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String packageName = activity.getPackageName();
        // The market: scheme is tried first; a device with no app for it throws
        // ActivityNotFoundException, and the browser URL for the same package is opened instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        activity.updateDialog.dismiss();
    }
}
