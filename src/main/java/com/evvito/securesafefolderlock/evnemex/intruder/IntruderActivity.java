/*
 * Lists the stored intruder records newest first and keeps the capture preference in step with a
 * switch. onCreate sets up the toolbar and ad containers, starts the remote-config fetch, binds
 * the switch to the saved preference, then loads the intruder table by descending id into an
 * IntruderAdapter, showing the empty view when nothing comes back. Turning the switch on without
 * camera permission flips it back and asks for the camera; onRequestPermissionsResult checks it
 * again once the camera is granted. The database helper taken in onCreate is held for the
 * activity's whole life and released in onDestroy.
 */
package com.evvito.securesafefolderlock.evnemex.intruder;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.ActivityHelper;
import app.ads.helpers.AppLog;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.intruder.adapter.IntruderAdapter;
import app.intruder.ads.ConfigCompleteListener;
import app.intruder.ads.DialogDismissListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.Intruder;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Break-in alerts: the intruder photos, newest first, and the switch that turns the capture on
 * (it asks for the camera first).
 */
public class IntruderActivity extends FaceDownDetectActivity {
    /**
     * Request code matched in onRequestPermissionsResult to tell the camera request apart from any
     * other result reaching this activity.
     */
    public static final int REQUEST_CAMERA = 1300;
    public FirebaseRemoteConfig remoteConfig;
    public FrameLayout bannerContainer;
    public LinearLayout fbBannerContainer;
    public InterstitialAd interstitialAd;
    public com.facebook.ads.InterstitialAd fbInterstitialAd;
    public DatabaseHelper databaseHelper;
    public RecyclerView recycler;
    public TextView emptyView;
    public SwitchCompat captureSwitch;

    /**
     * Hides the list and shows the empty message; onCreate calls it when the query returns no
     * rows.
     */
    public void showEmptyView() {
        recycler.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_intruder);
        FacebookAdHelper.setupToolbar(this, getString(R.string.title_intruder));
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        fbBannerContainer = findViewById(R.id.banner_container);
        bannerContainer = findViewById(R.id.banner_admob);
        // The listener is bound to this activity, so it is dropped if the activity stops before
        // the fetch completes; what happens to the ad containers is left to
        // ConfigCompleteListener.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new ConfigCompleteListener(this));

        captureSwitch = findViewById(R.id.intruder_switch);
        // Set before the listener is attached, so restoring the saved state neither writes the
        // preference back nor triggers a permission request.
        captureSwitch.setChecked(ActivityHelper.isIntruderSelfieEnabled(this));
        captureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Only switching on needs the camera; switching off always falls through and saves
                // false.
                if (checked && ContextCompat.checkSelfPermission(IntruderActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Reverting the switch re-enters this listener with checked false, which saves
                    // false, so the preference stays off until the permission arrives.
                    button.setChecked(false);
                    ActivityCompat.requestPermissions(IntruderActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                    return;
                }
                ActivityHelper.setIntruderSelfieEnabled(IntruderActivity.this, checked);
            }
        });

        recycler = findViewById(R.id.intruder_recycler);
        emptyView = findViewById(R.id.intruder_empty);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<Intruder> intruders = new ArrayList<Intruder>();
        try {
            // Kept in the field even if the query below throws, so onDestroy releases exactly this
            // one getHelper call.
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            // Descending id puts the highest generated id, the latest insert, first;
            // IntruderDetailActivity sorts the same way, so a position taken from this list
            // selects the same row there.
            intruders.addAll(databaseHelper.getIntruderDao().queryBuilder().orderBy("id", false).query());
        } catch (SQLException e) {
            // On failure the list stays empty, so the empty view is shown below.
            e.printStackTrace();
        }
        recycler.setAdapter(new IntruderAdapter(this, intruders));
        if (intruders.isEmpty()) {
            showEmptyView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty result array means the request was interrupted; that counts as a denial and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Fires the switch listener again with checked true; with the permission now
                // granted it passes the check and saves true.
                captureSwitch.setChecked(true);
            } else {
                Toast.makeText(this, getString(R.string.camera_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, then the Facebook interstitial field is handed to
        // InterstitialAdManager.
        super.onBackPressed();
        InterstitialAdManager.showForAdNetwork(this, fbInterstitialAd);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppLog.helpMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up arrow behaves like back, so it also reaches the interstitial step.
            onBackPressed();
        } else if (id == R.id.vault_info) {
            // Builds the shared help dialog, then fills its content and delete lines with the
            // intruder texts before showing it.
            Dialog dialog = AppLog.helpDialog(this,
                    R.id.linear_rotate, R.id.linear_lock, R.id.linear_slide, R.id.linear_share, R.id.linear_bowser,
                    R.id.linear_addnew);
            ((TextView) dialog.findViewById(R.id.txt_content)).setText(getString(R.string.intruder_selfies_detail));
            ((TextView) dialog.findViewById(R.id.txt_delete)).setText(getString(R.string.delete_intruder_details));
            AppLog.showHelpDialog(dialog, new DialogDismissListener(this, dialog));
        }
        // super still runs for handled items, so the return value is whatever the base activity
        // gives.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if getHelper itself failed, in which case there is nothing to release.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }
}
