/*
 * Runs as a foreground service and polls on the main thread: every POLL_MILLIS the poll runnable
 * calls checkForeground. checkForeground asks foregroundApp for the newest foreground package and
 * isLocked for its row, then starts the lock screen. The static unlockedPackage is shared with
 * ApplicationLockActivity, which sets it, and checkForeground clears it when another app comes up.
 * isRunning and the stored pref mirror whether the service is alive. onCreate sets up the
 * notification, database helper and receivers before the first poll, and onDestroy tears them down
 * before sending a restart broadcast.
 */
package com.evvito.securesafefolderlock.evnemex.appLock;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import app.ads.helpers.ActivityHelper;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.receiver.PackageAddReceiver;

import java.sql.SQLException;

/**
 * Watches which app is in front (usage events, every half second) and puts ApplicationLockActivity
 * over a locked one; an app stays open once unlocked until another app comes to the front. It also
 * hands package installs, removals and screen-on to PackageAddReceiver, and asks it to start the
 * service again when it is stopped while the app lock is on.
 */
public class AppListService extends Service {
    public static final long POLL_MILLIS = 500;
    /**
     * The settings screen reads this to show the service switch as on even when the stored flag
     * says off.
     */
    public static boolean isRunning;
    /** The locked app the user has just unlocked. */
    public static String unlockedPackage;
    public String foregroundPackage;
    public PackageAddReceiver packageReceiver;
    public DatabaseHelper databaseHelper;
    /**
     * This handler uses the main looper, so each check, including its database query, runs on the
     * UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable poll = new Runnable() {
        @Override
        public void run() {
            checkForeground();
            // The next check is posted only after this one ends, so checks are at least
            // POLL_MILLIS apart; removing the callback in onDestroy ends the loop.
            handler.postDelayed(this, POLL_MILLIS);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        new ActivityHelper(this).putBoolean(R.string.pref_is_service_running, true).commit();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O; the id must match the "app_lock"
            // passed to the builder below.
            manager.createNotificationChannel(new NotificationChannel("app_lock", getString(R.string.title_app_lock),
                    NotificationManager.IMPORTANCE_MIN));
        }
        // The settings switch starts this service with startForegroundService, which requires
        // startForeground to be called soon after.
        startForeground(1, new NotificationCompat.Builder(this, "app_lock").setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(getString(R.string.app_name)).setContentText(getString(R.string.app_lock_running)).build());
        databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        packageReceiver = new PackageAddReceiver();
        IntentFilter packages = new IntentFilter();
        packages.addAction(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addDataScheme("package");
        registerReceiver(packageReceiver, packages);
        // The same receiver object is registered a second time with another filter; the single
        // unregisterReceiver in onDestroy removes both registrations.
        registerReceiver(packageReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
        handler.post(poll);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it kills it.
        return START_STICKY;
    }

    /** The app whose activity came to the front last, from the usage events of the last ten seconds. */
    public String foregroundApp() {
        UsageStatsManager usage = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // The window is ten seconds and events arrive oldest first, so the loop ends holding the
        // newest MOVE_TO_FOREGROUND. If there was no such event, it returns null and
        // checkForeground changes nothing.
        UsageEvents events = usage.queryEvents(now - 10000, now);
        String last = null;
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                last = event.getPackageName();
            }
        }
        return last;
    }

    public boolean isLocked(String packageName) {
        try {
            // This counts rows with this package and islocked true. An SQLException counts as not
            // locked, so the app opens without the lock screen.
            return databaseHelper.getAppListDao().queryBuilder().where().eq("package_name", packageName)
                    .and().eq("islocked", true).countOf() > 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void checkForeground() {
        String top = foregroundApp();
        // Only a change of front app goes further, so a locked app that stays in front is not
        // locked again on every poll.
        if (top == null || top.equals(foregroundPackage)) {
            return;
        }
        foregroundPackage = top;
        // This app's own package is skipped so that the lock screen coming up neither clears
        // unlockedPackage nor locks again. For example, after app X is unlocked it returns to the
        // front and equals unlockedPackage, so it passes. Once the launcher comes up,
        // unlockedPackage is cleared, and the next visit to X locks again.
        if (top.equals(getPackageName()) || top.equals(unlockedPackage)) {
            return;
        }
        unlockedPackage = null;
        if (isLocked(top)) {
            startActivity(new Intent(this, ApplicationLockActivity.class).putExtra(ApplicationLockActivity.EXTRA_PACKAGE, top)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
        }
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        handler.removeCallbacks(poll);
        unregisterReceiver(packageReceiver);
        OpenHelperManager.releaseHelper();
        // The explicit broadcast is sent on every destroy, including when the settings switch
        // stops the service; what the "restartService" action does is up to PackageAddReceiver.
        sendBroadcast(new Intent("restartService").setClass(this, PackageAddReceiver.class));
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
