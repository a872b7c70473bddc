/*
 * Tracks app installs and removals in the app-list database and restarts the lock service. On a
 * fresh install it stores a row for the new package. If the user enabled new-install
 * notifications, it also shows a full-screen overlay that asks whether to lock the new app; the
 * overlay's buttons and back key act on the fields held here. On a removal it deletes that
 * package's row. On boot, screen-on or a "restartService" action, it starts AppListService again
 * if the preferences say it was running.
 */
package com.evvito.securesafefolderlock.evnemex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.util.Log;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.ActivityHelper;
import app.ads.lock.DismissOverlayListener;
import app.ads.lock.LockAppClickListener;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.appLock.AppListService;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.AppListInfo;

import java.sql.SQLException;
import java.util.List;

public class PackageAddReceiver extends BroadcastReceiver implements View.OnKeyListener {

    public static final String logTag = PackageAddReceiver.class.getName();
    /**
     * The inflated overlay; the back key handler and the dismiss listener remove it through
     * windowManager.
     */
    public View dialogView;
    public Button addButton;
    public Button cancelButton;
    public TextView appNameText;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public Context context;
    /**
     * Package name of the installed app found in the installed-package scan; stays unset if the
     * scan finds no match.
     */
    public String matchedPackageName;
    public String pendingPackageName;
    public boolean skipPackageEvents;
    /**
     * Filled from PackageInfo on install; if the lookup fails, the row is still created with these
     * values as they stand.
     */
    public int versionCode = 0;
    public String versionName = null;
    public DatabaseHelper databaseHelper = null;
    public Dao<AppListInfo, Integer> appListDao;

    /**
     * Created lazily from the context field, so onReceive must set context before any database
     * access.
     */
    public final DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (dialogView != null && dialogView.isShown()) {
                        windowManager.removeViewImmediate(dialogView);

                }
        }
        return true;
    }


    @Override
    public void onReceive(final Context context, Intent intent) {
        // Kept in a field so getDatabaseHelper and the overlay code can use it outside this call.
        this.context = context;
        switch (intent.getAction()) {
            case "android.intent.action.PACKAGE_ADDED":
                // Every event type checks this helper flag first, except the restart actions.
                skipPackageEvents = new ActivityHelper(context).shouldSkipPackageEvents();
                // An update (EXTRA_REPLACING) keeps its row and lock: it is no new install.
                if (!skipPackageEvents && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    PackageManager pm = context.getPackageManager();
                    ApplicationInfo ai;
                    // Has the form "package:com.example.app"; the name without the prefix is read
                    // separately below.
                    String packageNameWithPrefix = intent.getDataString();
                    String newPackageName = intent.getData().getEncodedSchemeSpecificPart();
                    String packageName = null;
                    try {
                        ai = pm.getApplicationInfo(newPackageName, 0);
                        // Falls back to "(unknown)" when no ApplicationInfo is returned; if
                        // NameNotFoundException is thrown, packageName stays null.
                        packageName = (String) (ai != null ? pm.getApplicationLabel(ai) : "(unknown)");
                        PackageInfo pinfo = context.getPackageManager().getPackageInfo(newPackageName, 0);
                        versionCode = pinfo.versionCode;
                        versionName = pinfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        appListDao = getDatabaseHelper().getAppListDao();
                        // The row is written even when the lookups above failed, using whatever
                        // label and version values they left.
                        AppListInfo appListInfo = new AppListInfo(newPackageName, packageName, false, String.valueOf(versionCode), versionName, 1);
                        appListDao.create(appListInfo);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    Boolean is_notify_new_install = (new ActivityHelper(context)).getBoolean(R.string.pref_key_notify_new_install);
                    // A preference that was never set comes back null and counts as off.
                    if (is_notify_new_install != null ? is_notify_new_install : false) {

                        // Strip the "package:" prefix
                        pendingPackageName = packageNameWithPrefix.substring(8, packageNameWithPrefix.length()).trim();
                        LayoutInflater li = LayoutInflater.from(this.context);
                        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
                        dialogView = li.inflate(R.layout.dialog_add_lock, null);
                        addButton = dialogView.findViewById(R.id.dialog_add_lock_add);
                        cancelButton = dialogView.findViewById(R.id.dialog_add_lock_cancel);
                        appNameText = dialogView.findViewById(R.id.dialog_add_lock_appName);

                        // The overlay fills the screen. It uses TYPE_APPLICATION_OVERLAY from
                        // Android O and TYPE_PHONE before, since the older type cannot be used
                        // there.
                        layoutParams = new WindowManager.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT,
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                                PixelFormat.TRANSLUCENT);

                        layoutParams.gravity = Gravity.CENTER;
                        dialogView.setOnKeyListener(this);
                        // Focus in touch mode lets the view receive key events, which onKey needs
                        // for the back key.
                        dialogView.setFocusableInTouchMode(true);
                        // Both listeners get this receiver instance, so they can reach the
                        // overlay, windowManager and the package fields.
                        addButton.setOnClickListener(new LockAppClickListener(this));
                        cancelButton.setOnClickListener(new DismissOverlayListener(this));

                        // Scans the installed packages for the new name to get its label. If
                        // nothing matches, appNameText keeps the layout's text.
                        List<PackageInfo> pinfoList = this.context.getPackageManager().getInstalledPackages(0);
                        for (int i = 0, count = pinfoList.size(); i < count; i++) {
                            if (pinfoList.get(i).packageName.equals(pendingPackageName)) {
                                String data = pinfoList.get(i).applicationInfo.loadLabel(this.context.getPackageManager()).toString();
                                matchedPackageName = pinfoList.get(i).applicationInfo.packageName;
                                String title;
                                if (data == null || data.length() == 0) {
                                    // Used when the label is empty, so the prompt never shows
                                    // empty quotes.
                                    title = "Newly installed application";
                                } else {
                                    title = data;
                                }
                                appNameText.setTypeface(Typeface.DEFAULT_BOLD);
                                String text = "Do you want to lock '" + title + "' app?";
                                appNameText.setText(text);
                                break;
                            }
                        }
                        try {
                            // Without overlay permission the prompt is skipped, but the database
                            // row above has already been created.
                            if (FaceDownDetectActivity.hasOverlayPermission(context)) {
                                windowManager.addView(dialogView, layoutParams);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case "android.intent.action.PACKAGE_REMOVED":
                try {
                    skipPackageEvents = new ActivityHelper(context).shouldSkipPackageEvents();
                    if (!skipPackageEvents) {
                        String packageName = intent.getData().getEncodedSchemeSpecificPart();
                        // Skips any package whose name contains this app's own package name, and
                        // skips removals that are part of an update. In both cases the row stays.
                        if (!packageName.contains(context.getPackageName()) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                            appListDao = getDatabaseHelper().getAppListDao();
                            DeleteBuilder<AppListInfo, Integer> deleteBuilder = appListDao.deleteBuilder();
                            // Deletes every row whose "package_name" column equals the removed
                            // package; if there is no such row, nothing happens.
                            deleteBuilder.where().eq("package_name", packageName);
                            PreparedDelete<AppListInfo> preparedDelete = deleteBuilder.prepare();
                            appListDao.delete(preparedDelete);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Boot, screen-on and the custom "restartService" action share one path that restarts
            // the service only when the stored running flag is true.
            case "restartService":
            case Intent.ACTION_BOOT_COMPLETED:
            case Intent.ACTION_SCREEN_ON:
                Log.i(logTag, "onReceive: restartService");
                // A missing preference counts as not running, so the service is not started.
                Boolean isRunningFromPref = (new ActivityHelper(context)).getBoolean(R.string.pref_is_service_running);
                boolean isRunning = false;
                if (isRunningFromPref != null) {
                    isRunning = isRunningFromPref;
                }
                if (isRunning) {
                    try {
                        Intent service = new Intent(context,
                                AppListService.class);
                        context.startService(service);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
