/*
 * Shows app rows in a MultiSelectAdapter fed by loadApps. loadApps merges the stored AppListInfo
 * rows with the launcher's apps and inserts the new ones. Selection lives in adapter.selectedItems
 * and adapter.multiSelect. The options menu shows the lock and unlock actions only while
 * selectedItems is non-empty, and applying one clears the selection and rebuilds the menu. The
 * database helper is obtained in onCreate and released once in onDestroy.
 */
package com.evvito.securesafefolderlock.evnemex.appLock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.lock.fakecover.MultiSelectAdapter;
import app.lock.listeners.ApplicationListAdsListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.AppListInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every launchable app with its lock box (the AppListInfo table, new launchable apps added to it).
 * A long press selects several apps to lock or unlock together; the menu opens the settings.
 */
public class ApplicationListActivity extends FaceDownDetectActivity {
    public FirebaseRemoteConfig remoteConfig;
    public FrameLayout admobBannerView;
    public LinearLayout fbBannerView;
    public InterstitialAd admobInterstitialAd;
    public com.facebook.ads.InterstitialAd fbInterstitialAd;
    public DatabaseHelper databaseHelper;
    public MultiSelectAdapter adapter;

    /**
     * Stored rows come first, then new launcher apps in query order. On an SQLException it returns
     * what it had gathered: an empty list if the first query failed, or a partial one.
     */
    public List<AppListInfo> loadApps() {
        List<AppListInfo> apps = new ArrayList<AppListInfo>();
        try {
            Dao<AppListInfo, Integer> dao = databaseHelper.getAppListDao();
            apps = dao.queryForAll();
            PackageManager pm = getPackageManager();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
                // New rows start unlocked (false).
                AppListInfo app = new AppListInfo(info.activityInfo.packageName, info.loadLabel(pm).toString(), false, null, null, 1);
                // Duplicates are judged by AppListInfo's equals against the rows already in the
                // list, and this app's own package is never added.
                if (!app.packageName.equals(getPackageName()) && !apps.contains(app)) {
                    // The row is inserted at once, so the next load finds it stored and does not
                    // add it again.
                    dao.create(app);
                    apps.add(app);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return apps;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_list);
        FacebookAdHelper.setupToolbar(this, getString(R.string.title_app_lock));
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        fbBannerView = findViewById(R.id.banner_container);
        admobBannerView = findViewById(R.id.banner_admob);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new ApplicationListAdsListener(this));
        // The helper must exist before loadApps runs, because loadApps reads the table through it.
        databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        RecyclerView recycler = findViewById(R.id.app_list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiSelectAdapter(this, databaseHelper, loadApps());
        recycler.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_list_menu, menu);
        // A null adapter counts as no selection, so both actions stay hidden.
        boolean selecting = adapter != null && !adapter.selectedItems.isEmpty();
        menu.findItem(R.id.action_lock_selected).setVisible(selecting);
        menu.findItem(R.id.action_unlock_selected).setVisible(selecting);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_lock_selected || id == R.id.action_unlock_selected) {
            // The live selection is applied before it is cleared; clearing first would lock or
            // unlock nothing.
            adapter.setLocked(adapter.selectedItems, id == R.id.action_lock_selected);
            adapter.selectedItems.clear();
            adapter.multiSelect = Boolean.FALSE;
            adapter.notifyDataSetChanged();
            // invalidateOptionsMenu runs onCreateOptionsMenu again, which now hides both actions
            // because the selection is empty.
            invalidateOptionsMenu();
        } else if (id == R.id.action_app_lock_settings) {
            startActivity(new Intent(this, AppLockSettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial call comes after super.onBackPressed has begun finishing this screen,
        // and receives whatever fbInterstitialAd holds.
        InterstitialAdManager.showForAdNetwork(this, fbInterstitialAd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check and reset to null make sure the helper is released only once.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }
}
