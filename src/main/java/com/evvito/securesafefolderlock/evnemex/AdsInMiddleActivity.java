/*
 * Shows an interstitial on its way to the main screen. onCreate sets up an edge-to-edge window and
 * starts a remote-config fetch, whose completion goes to AdsInterstitialConfigListener. It also
 * loads the home interstitial with an AdsInterstitialLoadCallback bound to this activity; the
 * fetch and the load run side by side. openMainActivity and showInterstitial are public ways
 * onward to MainActivity, and showInterstitial takes that route itself when it gets no ad. A
 * background thread counts the progress field up to 50 while the ad loads.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsInterstitialConfigListener;
import app.ads.AdsInterstitialLoadCallback;
import app.ads.helpers.FacebookAdHelper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

public class AdsInMiddleActivity extends AppCompatActivity {

    public InterstitialAd adMobInterstitial;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public FirebaseRemoteConfig remoteConfig;

    public final Handler handler = new Handler();
    public int progress = 0;

    /**
     * Passes password_match as true and finishes this activity, so pressing Back on MainActivity
     * does not come back to the ad screen.
     */
    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("password_match", true);
        startActivity(intent);
        finish();
    }

    /**
     * With a null ad this skips straight to MainActivity, so an ad that is missing or failed to
     * load still moves the user on instead of leaving them here.
     */
    public void showInterstitial(Activity activity, InterstitialAd adManagerInterstitialAd) {
        if (adManagerInterstitialAd != null) {
            adManagerInterstitialAd.show(activity);
        } else {
            openMainActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Clears the translucent-status flag before the decor view is told to lay out fullscreen
        // behind the status bar.
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(layoutParams);

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        setContentView(R.layout.activity_ads_in_middle);
        AuthByFingerPrint.applyStatusBarColor(this);

        remoteConfig = FacebookAdHelper.getRemoteConfig();
        TextView loadingText = findViewById(R.id.txtLoadingValue);
        ProgressBar progressBar = findViewById(R.id.progressBar);

        // The fetch is asynchronous, and using the Activity overload of addOnCompleteListener ties
        // the listener to this activity, so it is removed when the activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new AdsInterstitialConfigListener(this));

        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceId = FacebookAdHelper.hashDeviceId(androidId).toUpperCase();

        Bundle extras = new Bundle();
        // rdp set to 1 is the AdMob network extra for restricted data processing; it reaches the
        // request only through the AdMobAdapter extras bundle.
        extras.putInt("rdp", 1);

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        String InterStitial = getResources().getString(R.string.interstitial_Home);
        // This load starts without waiting for the config fetch above, so its callback may run
        // before or after the new config is active.
        InterstitialAd.load(AdsInMiddleActivity.this, InterStitial, adRequest, new AdsInterstitialLoadCallback(this));

        // Counts the loading progress up to 50 steps, one every 100 ms.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (progress < 50) {
                    progress += 1;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
