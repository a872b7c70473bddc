/*
 * Shows the three fake covers in a ViewPager with ads configured from remote config. When the
 * cover trial screen answers, it saves the chosen cover as an integer preference and redraws the
 * pages.
 */
package com.evvito.securesafefolderlock.evnemex.appLock;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.ActivityHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.lock.fakecover.FakeCoverPagerAdapter;
import app.lock.listeners.FakeLockCoverAdsListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evvito.securesafefolderlock.evnemex.R;

/**
 * The fake covers, one per page: the first two are tried in FakeLockCoverActivity (request 1200)
 * and stored as 1 or 2 when the user keeps one; the third (no cover) is stored as 3 at once.
 */
public class FakeLockCoverPagerActivity extends FaceDownDetectActivity {
    public FirebaseRemoteConfig remoteConfig;
    public FrameLayout admobBannerView;
    public LinearLayout fbBannerView;
    public com.facebook.ads.InterstitialAd fbInterstitialAd;
    public FakeCoverPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_lock_cover_pager);
        FacebookAdHelper.setupToolbar(this, getString(R.string.title_fake_cover));
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        fbBannerView = findViewById(R.id.banner_container);
        admobBannerView = findViewById(R.id.banner_admob);
        // Passing the activity to addOnCompleteListener ties the listener to this activity's
        // lifecycle, so the ad setup runs only once the fetch has finished.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new FakeLockCoverAdsListener(this));
        String[] titles = {getString(R.string.fake_cover_crash_title), getString(R.string.fake_cover_scan_title), getString(R.string.fake_cover_none)};
        int[] images = {R.drawable.fake_cover_crash, R.drawable.fake_cover_fingerprint, R.drawable.fake_cover_none};
        // The same titles array is passed for both text arguments.
        adapter = new FakeCoverPagerAdapter(this, titles, titles, images);
        ((ViewPager) findViewById(R.id.fake_cover_pager)).setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1200 && resultCode == RESULT_OK && data != null) {
            // The stored value is POSITION plus one. POSITION 0 stores 1 and POSITION 1 stores 2;
            // an answer without the extra stores 1.
            new ActivityHelper(this).putInt(R.string.pref_is_fake_cover_selected, data.getIntExtra("POSITION", 0) + 1).apply();
        }
        // This runs for every result, cancels included, so the pages always redraw from the
        // current preference.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the interstitial is then requested on top.
        super.onBackPressed();
        InterstitialAdManager.showForAdNetwork(this, fbInterstitialAd);
    }
}
