/*
 * Base activity that does two jobs while it is resumed. It runs a timer that posts HandlerPostTask
 * every FacebookAdHelper.refreshInterval ms, and, when the face-down preference is on, it listens
 * to the accelerometer. When the reading shows the device turned screen-down, it launches the
 * stored app package or opens the stored URL, depending on the stored type, and then finishes the
 * task's activities. onResume starts the timer and registers the listener, and onPause cancels the
 * timer and unregisters the listener. Static helpers report whether the app may draw over other
 * apps.
 */
package app.ads.callbacks;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.evvito.securesafefolderlock.evnemex.R;

import java.lang.reflect.Method;
import java.util.Timer;

import app.ads.helpers.ActivityHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.HandlerPostTask;

public class FaceDownDetectActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Set only in onResume when the face-down preference is on. It stays null otherwise, which is
     * why onPause checks it before unregistering.
     */
    public SensorManager sensorManager;
    public ActivityHelper prefs;
    public Timer refreshTimer;

    public final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // The type is read on every event, so a changed preference applies without registering
            // again. The default -1 matches neither branch below, so nothing launches, but the
            // activity still finishes.
            int faceDownType = FaceDownDetectActivity.this.prefs.getInt(R.string.pref_face_down_type, -1);

            double kMinAcceleration = -5;

            // check for z-axis of accelerometer
            double acell_z_value = event.values[2];
            // isFaceDown is true while z is at or above -5. A device lying screen-down reports z
            // near -9.8 m/s², so the action below runs only when this flag is false.
            boolean isFaceDown = acell_z_value >= kMinAcceleration;

            if (!isFaceDown) {
                Intent intent;

                // launch app
                if (faceDownType == 1) {

                    PackageManager pm = FaceDownDetectActivity.this
                            .getPackageManager();

                    String packageNames = FaceDownDetectActivity.this.prefs.getString(R.string.pref_face_down_string);
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity, and in that case nothing is started.
                    intent = pm.getLaunchIntentForPackage(packageNames);

                    if (intent != null)
                        FaceDownDetectActivity.this.startActivity(intent);

                } else if (faceDownType == 2) { // open url
                    String url = FaceDownDetectActivity.this.prefs.getString(R.string.pref_face_down_string);
                    if (!url.startsWith("https://")
                            && !url.startsWith("http://")) {
                        url = "http://" + url;
                    }

                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    FaceDownDetectActivity.this.startActivity(intent);
                }

                // try to close the background app
                try {
                    // finishAffinity closes this activity and the activities below it in the same
                    // task. If it throws, only this activity finishes.
                    finishAffinity();
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }
        }
    };

    // checks whether the app may draw over other apps
    public static boolean hasOverlayPermission(Context ctx) {
        // Above API 23 this asks Settings.canDrawOverlays. At API 23 or below, or when that method
        // is missing at runtime and throws NoSuchMethodError, it falls back to the app-ops check.
        int sdk = android.os.Build.VERSION.SDK_INT;
        try {
            if (sdk > 23) {
                return Settings.canDrawOverlays(ctx);
            }
            return hasOverlayOpPermission(ctx);
        } catch (NoSuchMethodError e) {
            return hasOverlayOpPermission(ctx);
        }
    }

    public static boolean hasOverlayOpPermission(Context ctx) {
        try {
            AppOpsManager manager = (AppOpsManager) ctx
                    .getSystemService(Context.APP_OPS_SERVICE);
            // checkOp is looked up by reflection with the signature (int, int, String). Any
            // failure, including a reflection error or a null manager, ends in the catch and
            // returns false.
            Method dispatchMethod = AppOpsManager.class.getMethod("checkOp",
                    int.class, int.class, String.class);
            // Binder.getCallingUid returns this process's own uid when no IPC call is being
            // handled, so the check applies to this app.
            int mode = (Integer) dispatchMethod.invoke(manager, 24, // AppOpsManager.OP_SYSTEM_ALERT_WINDOW
                    Binder.getCallingUid(), ctx
                            .getApplicationContext().getPackageName());
            // Only MODE_ALLOWED counts; every other mode returns false.
            return (AppOpsManager.MODE_ALLOWED == mode);
        } catch (Exception e) {

        }
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefs must exist before onResume and onPause read it, so a subclass has to call
        // super.onCreate before it is resumed.
        prefs = new ActivityHelper(this);
    }

    @Override
    public void onPause() {
        FacebookAdHelper.handler.removeCallbacks(null);
        // The timer started in onResume stops here; the next resume starts a new one.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onPause();

        if (prefs.getBoolean(R.string.pref_is_face_down_enable, false)) {
            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorListener);
            }
        }
    }

    @Override
    public void onResume() {
        Handler handler = new Handler();
        refreshTimer = new Timer();
        // A delay of 0 runs the first HandlerPostTask at once, and it then repeats every
        // refreshInterval ms on the Timer's own thread. The Handler is created here on the main
        // thread, so anything posted through it runs on the main looper.
        refreshTimer.schedule(new HandlerPostTask(handler), 0, FacebookAdHelper.refreshInterval);
        super.onResume();

        // The preference is read again on every resume, so toggling it takes effect at the next
        // resume. onPause unregisters under the same check.
        if (prefs.getBoolean(R.string.pref_is_face_down_enable, false)) {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
                    Log.d("TAG", "TYPE_ACCELEROMETER not available");
                }
                // When no accelerometer exists, getDefaultSensor returns null and the log line
                // above is the only notice. The registration call is still made.
                sensorManager.registerListener(sensorListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_NORMAL
                );
            }
        }
    }

}
