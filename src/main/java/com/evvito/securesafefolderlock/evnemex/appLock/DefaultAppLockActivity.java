/*
 * Lists apps for locking and walks the user through the two permissions the lock needs before it
 * starts. The adapter gets this activity as its LoadListener, so onLoadStarted and onLoadFinished
 * show and hide the progress view while the list loads. next() makes every decision: the start
 * button calls it, and onActivityResult calls it again once both permissions hold. Each tap
 * therefore either asks for the next missing permission or starts locking. The database helper
 * taken in onCreate is shared with the adapter and released in onDestroy.
 */
package com.evvito.securesafefolderlock.evnemex.appLock;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.AppLog;
import app.ads.helpers.FacebookAdHelper;
import app.lock.fakecover.AppListAdapter;
import app.lock.fakecover.LoadListener;
import app.lock.listeners.DismissOnClickListener;
import app.lock.listeners.UsagePermissionClickListener;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;

/**
 * The recommended apps to lock, and the two permissions the app lock needs: usage access
 * (request 1010) and drawing over other apps (request 1011). With both, it starts AppListService
 * and opens ApplicationListActivity.
 */
public class DefaultAppLockActivity extends FaceDownDetectActivity implements LoadListener {
    public static final int REQUEST_OVERLAY = 1011;
    public Dialog dialog;
    public boolean permissionFallback;
    public DatabaseHelper databaseHelper;
    public AppListAdapter adapter;

    /**
     * Sets the flag on the activity passed in rather than on this, so a holder of any instance can
     * change it.
     */
    public void setPermissionFallback(DefaultAppLockActivity activity, boolean fallback) {
        activity.permissionFallback = fallback;
    }

    /**
     * checkOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED counts, so
     * MODE_DEFAULT, MODE_IGNORED or MODE_ERRORED all read as no access.
     */
    public boolean hasUsageAccess() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /** Asks for the permission still missing, or starts locking when both are there. */
    public void next() {
        // Usage access is checked first. With neither permission granted, a tap only shows the
        // usage dialog, and the overlay settings open on a later call.
        if (!hasUsageAccess()) {
            View layout = AppLog.alertLayout(this, getString(R.string.usage_access_title), getString(R.string.usage_access_message));
            dialog = new AlertDialog.Builder(this).setView(layout).create();
            layout.findViewById(R.id.text_ok).setOnClickListener(new UsagePermissionClickListener(this));
            layout.findViewById(R.id.text_close).setOnClickListener(new DismissOnClickListener(this));
            AppLog.showCentered(dialog);
        } else if (!FaceDownDetectActivity.hasOverlayPermission(this)) {
            // The "package:" URI points the settings screen at this app's own overlay toggle. The
            // return arrives in onActivityResult under REQUEST_OVERLAY.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())),
                    REQUEST_OVERLAY);
        } else {
            // ContextCompat picks startForegroundService where the platform needs it, and that
            // call requires the service to enter the foreground soon after it starts.
            ContextCompat.startForegroundService(this, new Intent(this, AppListService.class));
            startActivity(new Intent(this, ApplicationListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
            // Finishing removes this screen, so back from the app list does not land in the
            // permission flow again.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_app_lock);
        FacebookAdHelper.setupToolbar(this, getString(R.string.title_app_lock));
        // OpenHelperManager counts each getHelper, so this call must be balanced by the
        // releaseHelper in onDestroy.
        databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        RecyclerView recycler = findViewById(R.id.app_list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed twice: once as the context and once as the LoadListener for the
        // progress callbacks.
        adapter = new AppListAdapter(this, this, databaseHelper);
        recycler.setAdapter(adapter);
        findViewById(R.id.start_app_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored and only the granted state counts. If a permission is still
        // missing after returning, nothing happens until the user taps start again.
        if ((requestCode == 1010 || requestCode == REQUEST_OVERLAY) && hasUsageAccess()
                && FaceDownDetectActivity.hasOverlayPermission(this)) {
            next();
        }
    }

    @Override
    public void onLoadStarted() {
        findViewById(R.id.app_list_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFinished() {
        findViewById(R.id.app_list_progress).setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset make sure the helper is released once only.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }
}
