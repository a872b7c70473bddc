/*
 * Shows the intruder photos in a ViewPager, one per page, starting at the index the list screen
 * sent. onCreate sets up the toolbar and ad containers, starts the remote-config fetch, loads
 * every intruder row in descending id order with a short-lived database helper, and hands the list
 * to IntruderPagerAdapter.
 */
package com.evvito.securesafefolderlock.evnemex.intruder;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.FacebookAdHelper;
import app.intruder.adapter.IntruderPagerAdapter;
import app.intruder.ads.DetailConfigCompleteListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.Intruder;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import java.sql.SQLException;
import java.util.ArrayList;

/** The intruder photos one per page, in the list's order, opened at the tapped one ("position"). */
public class IntruderDetailActivity extends FaceDownDetectActivity {
    public FirebaseRemoteConfig remoteConfig;
    public FrameLayout bannerContainer;
    public LinearLayout fbBannerContainer;
    public ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_intruder_detail);
        FacebookAdHelper.setupToolbar(this, getString(R.string.title_intruder));
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        fbBannerContainer = findViewById(R.id.banner_container);
        bannerContainer = findViewById(R.id.banner_admob);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new DetailConfigCompleteListener(this));

        ArrayList<Intruder> intruders = new ArrayList<Intruder>();
        try {
            // Unlike the list screen, the helper is released in the finally right after the query,
            // since only the loaded list is handed on.
            DatabaseHelper databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
            // Must match the list screen's order, or the "position" extra would open a different
            // photo.
            intruders.addAll(databaseHelper.getIntruderDao().queryBuilder().orderBy("id", false).query());
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        pager = findViewById(R.id.intruder_pager);
        pager.setAdapter(new IntruderPagerAdapter(this, intruders));
        // A missing extra opens page 0, the newest; false jumps straight there without a scroll
        // animation, and ViewPager clamps an index past the end to the last page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
    }
}
