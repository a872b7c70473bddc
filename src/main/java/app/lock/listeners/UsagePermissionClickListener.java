/*
 * On click, opens the system usage-access settings screen with request code 1010. It then lays a
 * hint layout over the screen as a non-focusable overlay window, which a handler removes after
 * 4000 ms. If that settings screen cannot be found, it opens the general settings with the same
 * code and the same hint. If the hint cannot be shown there, it calls setPermissionFallback on the
 * activity. The activity's dialog is dismissed only on the first path, after the hint attempt, and
 * any other exception on that path is logged.
 */
package app.lock.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.appLock.DefaultAppLockActivity;

public class UsagePermissionClickListener implements View.OnClickListener {

    public final DefaultAppLockActivity activity;

    public UsagePermissionClickListener(DefaultAppLockActivity defaultAppLockActivity) {
        activity = defaultAppLockActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // setFlags replaces any existing flags with NEW_TASK; the next two are OR-ed in to
            // keep the settings screen out of history and out of recents.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

            // The request code 1010 is reused by the fallback below, so the activity cannot tell
            // the two screens apart by code.
            activity.startActivityForResult(intent, 1010);

            // Show the usage permission hint as an overlay for a few seconds
            try {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because it becomes the root of its own window.
                final View hintView = inflater.inflate(R.layout.app_usage_permission, null);
                // From Android O, apps must use TYPE_APPLICATION_OVERLAY for overlay windows;
                // older versions use TYPE_SYSTEM_OVERLAY. This three-argument constructor sizes
                // the window to match the parent.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

                final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                // Showing an overlay window needs the overlay permission; if addView throws, the
                // catch below only logs it.
                windowManager.addView(hintView, params);
                // A Handler created here uses the current thread's looper, so the removal runs on
                // the thread that added the view.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Removal is guarded because the view may already be detached when the
                            // timer fires.
                            windowManager.removeView(hintView);
                        } catch (IllegalArgumentException ie) {
                            // already removed
                        }
                    }
                }, 4000);

            } catch (Exception e) {
                // Overlay errors are only logged; the settings screen has already been started and
                // the dialog is still dismissed.
                Log.e("DefaultAppLockActivity", "--getUsagePermission" + e.getMessage());
            }
            activity.dialog.dismiss();
        } catch (ActivityNotFoundException e) {
            // No usage access screen available: open the general settings instead
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 1010);

            // Same hint overlay as above, shown over the general settings screen.
            try {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View hintView = inflater.inflate(R.layout.app_usage_permission, null);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

                final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                windowManager.addView(hintView, params);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Removes the hint 4000 ms after it was added.
                        windowManager.removeView(hintView);
                    }
                }, 4000);

            } catch (Exception e1) {
                // Reached when the hint cannot be shown on the fallback path; the activity is told
                // to use its fallback handling.
                activity.setPermissionFallback(activity, true);
                Log.e("DefaultAppLockActivity", "--getUsagePermission" + e1.getMessage());
            }
        } catch (Exception se) {
            // Catches other exceptions from the first path, including failures of the dismiss
            // call; the dialog then stays open.
            Log.e("DefaultAppLockActivity", "startActivity exception ACTION_USAGE_ACCESS_SETTINGS" + se.getMessage());
            se.printStackTrace();
        }
    }
}
