/*
 * Lists lockable apps in a RecyclerView and keeps their lock flags in an ORMLite table. The
 * constructor starts RestoreTask, which may copy a backup database over the live one and then runs
 * loadAppList on a background thread. loadAppList prunes rows for uninstalled packages, calls
 * collectInstalledApps to fill installedApps from the fixed package lists, and then stores every
 * launcher app in the table. Only installedApps feeds the rows; binding shows each entry's lock
 * flag, and a user tap on the checkbox writes the new flag to memory and to the islocked column.
 */
package app.lock.fakecover;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.AppListInfo;

import app.ads.helpers.ActivityHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public PackageManager packageManager;
    /**
     * Packages in these four lists are the only ones collectInstalledApps adds to installedApps,
     * and so the only rows shown; a new match is created with its lock flag set.
     */
    public final List<String> installerPackages = Arrays.asList("com.android.packageinstaller", "com.google.android.packageinstaller");
    public final List<String> storePackages = Arrays.asList("com.android.vending","com.android.ic_setting", "com.android.settings");
    public final List<String> dialerPackages = Arrays.asList("com.android.dialer");
    public final List<String> socialPackages = Arrays.asList("com.facebook.orca",
            "com.facebook.katana",
            "com.facebook.android",
            "com.google.android.gm",
            "com.whatsapp",
            "com.google.android.youtube",
            "com.instagram.android",
            "com.snapchat.android",
            "com.facebook.lite",
            "com.google.android.apps.plus","com.android.chrome",
            "com.twitter.android");
    /**
     * Assigned by loadAppList before collectInstalledApps runs, so it is set whenever create is
     * reached there.
     */
    public Dao<AppListInfo, Integer> appDao;
    public LoadListener loadListener;
    public DatabaseHelper databaseHelper = null;
    public ConnectionSource connectionSource;
    /**
     * Mirrors the whole table after loadAppList, launcher apps included; it is used for matching,
     * not for display.
     */
    public ArrayList<AppListInfo> savedApps = new ArrayList<>();
    /**
     * Backing list for getItemCount and onBindViewHolder; it is filled on the RestoreTask
     * background thread and shown once onPostExecute calls notifyDataSetChanged.
     */
    public ArrayList<AppListInfo> installedApps = new ArrayList<>();

    /**
     * Work starts at once: RestoreTask is executed here, so listener and helper must be ready
     * before construction, helper must not be null, and the list stays empty until onLoadFinished.
     */
    public AppListAdapter(Context context, LoadListener listener, DatabaseHelper helper) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.packageManager = this.context.getPackageManager();
        loadListener = listener;
        databaseHelper = helper;
        this.connectionSource = helper.getConnectionSource();
        new RestoreTask().execute((Void[]) null);

    }

    /**
     * For each installed package, looks it up in the four lists; a match creates an entry whose
     * last argument is 5 for installer and store packages, 3 for the dialer and 1 for social ones.
     * Entries already in savedApps, matched through AppListInfo.equals, are rewritten with their
     * saved lock flag; the rest are inserted and appended to apps. Both kinds go to installedApps,
     * and an SQLException skips only the current package.
     */
    public final void collectInstalledApps(ArrayList<AppListInfo> apps) {
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);
        int versionCode = 0;
        String versionName = null;
        AppListInfo appListInfo = null;
        for (ApplicationInfo packageInfo : packages) {
            try {
                try {
                    // A second lookup supplies the version data, which is stored as text through
                    // String.valueOf.
                    PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageInfo.packageName, 0);
                    versionCode = pInfo.versionCode;
                    versionName = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (installerPackages.contains(packageInfo.packageName)) {
                    appDao = databaseHelper.getAppListDao();
                    // Installer packages get their label from a string resource instead of their
                    // own loadLabel result.
                    appListInfo = new AppListInfo(packageInfo.packageName, context.getString(R.string.applist_app_pkginstaller), true,String.valueOf(versionCode), versionName, 5);
                }

                if (storePackages.contains(packageInfo.packageName)) {
                    appDao = databaseHelper.getAppListDao();
                    appListInfo = new AppListInfo(packageInfo.packageName, packageInfo.loadLabel(packageManager).toString(), true,String.valueOf(versionCode), versionName, 5);
                }

                if (dialerPackages.contains(packageInfo.packageName)) {
                    appDao = databaseHelper.getAppListDao();
                    appListInfo = new AppListInfo(packageInfo.packageName, packageInfo.loadLabel(packageManager).toString(), true,String.valueOf(versionCode), versionName, 3);
                }

                if (socialPackages.contains(packageInfo.packageName)) {
                    appDao = databaseHelper.getAppListDao();
                    appListInfo = new AppListInfo(packageInfo.packageName, packageInfo.loadLabel(packageManager).toString(), true,String.valueOf(versionCode), versionName, 1);
                }

                // Null here means the package matched none of the lists, so nothing is stored for
                // it.
                if (appListInfo != null) {

                    if (savedApps.contains(appListInfo)) {
                        // A saved entry keeps the lock state the user chose.
                        appListInfo = savedApps.get(savedApps.indexOf(appListInfo));
                        UpdateBuilder<AppListInfo, Integer> updateBuilder = databaseHelper.getAppListDao().updateBuilder();
                        updateBuilder.where().eq("package_name", savedApps.get(savedApps.indexOf(appListInfo)).packageName);
                        updateBuilder.updateColumnValue("islocked", appListInfo.isLocked);
                        updateBuilder.update();
                        installedApps.add(appListInfo);
                    } else {
                        // Appending to apps, which is savedApps when called from loadAppList, lets
                        // the later launcher pass find this package among the saved entries.
                        apps.add(appListInfo);
                        appDao.create(appListInfo);
                        installedApps.add(appListInfo);
                    }
                    // Reset so that a following package matching no list is not stored as this one
                    // again.
                    appListInfo = null;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the RestoreTask background thread. Order matters: the table must exist before it is
     * queried, stale rows are deleted before savedApps is reloaded, and collectInstalledApps runs
     * before the launcher pass so its entries are already in savedApps. Any exception not caught
     * inside ends the whole load and is only logged.
     */
    public void loadAppList() {
        try {
            TableUtils.createTableIfNotExists(connectionSource, AppListInfo.class);
            appDao = databaseHelper.getAppListDao();
            savedApps = (ArrayList<AppListInfo>) appDao.queryForAll();

            // Drop saved entries whose package is no longer installed
            for (AppListInfo appListInfo : savedApps) {
                String appPackageName = appListInfo.getPackageName();
                boolean isAppInstalled = false;
                PackageManager pm = context.getPackageManager();
                try {
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed, which is the only way isAppInstalled stays false.
                    pm.getPackageInfo(appPackageName, PackageManager.GET_ACTIVITIES);
                    isAppInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    isAppInstalled = false;
                }
                if (!isAppInstalled) {
                    try {
                        DeleteBuilder<AppListInfo, Integer> deleteBuilder = databaseHelper.getAppListDao().deleteBuilder();
                        deleteBuilder.where().eq("package_name", appListInfo.getPackageName());
                        // Deletes every row with this package name, so duplicate rows for one
                        // package go together.
                        appDao.delete(deleteBuilder.prepare());
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reloaded so savedApps no longer holds the rows just deleted.
            savedApps = (ArrayList<AppListInfo>) appDao.queryForAll();

            collectInstalledApps(savedApps);

            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            // Launcher apps are saved with the lock flag cleared and last argument 1, but only to
            // savedApps and the table, never to installedApps, so this adapter does not show them.
            List<ResolveInfo> availableActivities = packageManager.queryIntentActivities(i, 0);
            int versionCode = 0;
            String versionName = null;
            for (ResolveInfo ri : availableActivities) {
                // Uses contains, not equals: with own package a.b, a launcher package named
                // a.b.extra is skipped as well.
                if (ri.activityInfo.packageName.contains(context.getPackageName()))
                    continue;
                try {
                    appDao = this.databaseHelper.getAppListDao();
                    try {
                        PackageInfo pInfo = context.getPackageManager().getPackageInfo(ri.activityInfo.packageName, 0);
                        versionCode = pInfo.versionCode;
                        versionName = pInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    AppListInfo appListInfo = new AppListInfo(ri.activityInfo.packageName, ri.loadLabel(packageManager).toString(), false, String.valueOf(versionCode), versionName, 1);
                    if (!savedApps.contains(appListInfo)) {
                        savedApps.add(appListInfo);
                        this.appDao.create(appListInfo);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public CheckBox lockCheckbox;
        public ImageView appIcon;

        public AppViewHolder(View itemView) {
            super(itemView);

            lockCheckbox = itemView.findViewById(R.id.lockAppCheckbox);
            appIcon = itemView.findViewById(R.id.app_icon);
        }
    }

    @Override
    public int getItemCount() {
        return installedApps.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The checkbox text is the app name and its checked state mirrors isLocked; the icon is
        // reloaded from PackageManager on every bind and the icon view is hidden when it is null.
        final AppListInfo appListInfo = installedApps.get(position);
        AppViewHolder vh = (AppViewHolder) holder;
        vh.lockCheckbox.setText(appListInfo.getAppName());
        if (installedApps.get(position).isLocked)
            vh.lockCheckbox.setChecked(true);
        else
            vh.lockCheckbox.setChecked(false);
        try {
            ApplicationInfo ai = this.packageManager.getApplicationInfo(appListInfo.getPackageName(), 0);
            ai.loadIcon(packageManager);
            Drawable applicationIcon = ai.loadIcon(packageManager);
            if (applicationIcon == null) {
                vh.appIcon.setVisibility(View.GONE);
            } else
                vh.appIcon.setBackground(applicationIcon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The new listener replaces the recycled holder's one only after setChecked above, so that
        // call can still reach the old listener; the isPressed check means only a real user tap
        // writes to the database.
        vh.lockCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        try {
                            if (installedApps.get(position) != null) {
                                // The flag is set in memory and the same value written to the
                                // islocked column, keyed by package name, so every row of that
                                // package changes.
                                Boolean isLocked = installedApps.get(position).isLocked = true;
                                UpdateBuilder<AppListInfo, Integer> updateBuilder = databaseHelper.getAppListDao().updateBuilder();
                                updateBuilder.where().eq("package_name", installedApps.get(position).packageName);
                                updateBuilder.updateColumnValue("islocked", isLocked);
                                updateBuilder.update();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    } else {

                        if (installedApps.get(position) != null) {
                            Boolean isLocked = installedApps.get(position).isLocked = false;
                            try {
                                UpdateBuilder<AppListInfo, Integer> updateBuilder = databaseHelper.getAppListDao().updateBuilder();
                                updateBuilder.where().eq("package_name", installedApps.get(position).packageName);
                                updateBuilder.updateColumnValue("islocked", isLocked);
                                updateBuilder.update();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Every row uses the same layout; viewType is not consulted.
        v = inflater.inflate(R.layout.default_applist_item, parent, false);
        return new AppViewHolder(v);
    }

    // Copies the external backup over the app database, then loads the app list
    public class RestoreTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadListener.onLoadStarted();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Nothing is copied when external storage cannot be written; the list is still
                // loaded below.
                if (Environment.getExternalStorageDirectory().canWrite()) {
                    // The live database is found by the name Secret.db, the backup under a hidden
                    // folder at the root of external storage; the live file must already exist for
                    // a copy to happen.
                    String currentDBPath = context.getDatabasePath("Secret.db").getAbsolutePath();
                    String backupDBPath = Environment.getExternalStorageDirectory() + File.separator + ".EvviTo/Secret.db";

                    File currentDB = new File(currentDBPath);

                    File backupDB = new File(backupDBPath);

                    // Only once, and only from a backup that exists, as MainActivity's restore does.
                    if (currentDB.exists() && backupDB.exists()
                            && !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_is_restored", false)) {
                        // transferFrom copies src.size() bytes from offset zero into the live
                        // file, which FileOutputStream has truncated; try-with-resources closes
                        // both channels even when the copy fails.
                        try (FileChannel src = new FileInputStream(backupDB).getChannel();
                             FileChannel dst = new FileOutputStream(currentDB).getChannel()) {
                            dst.transferFrom(src, 0, src.size());
                        }
                        ActivityHelper activityHelper = new ActivityHelper(context);
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                        // commit writes synchronously on this background thread, so the flag is
                        // stored before loadAppList runs and stops a second copy on the next
                        // construction.
                        sharedPreferences.edit().putBoolean("pref_is_restored", true).commit();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Kept in its own try so that a failed restore still loads the list.
            try {
                loadAppList();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            if (loadListener != null)
                loadListener.onLoadFinished();
            notifyDataSetChanged();
        }
    }
}
