/*
 * Runs the launch screen. onCreate goes fullscreen, reads the installed version name into
 * versionCode, logs the Firebase installation ID and, three seconds later, hands control to
 * SplashVersionCheckTask. loadAdmobInterstitial requests an interstitial, and
 * InterstitialLoadCallback either shows it or moves on through openNextActivity to IndexActivity.
 * The loaded ad is kept in the static interstitialAd field. onActivityResult closes the task when
 * setup is incomplete, or sends a user who has a pattern, PIN or password to the security-question
 * setup.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.SplashOpenAdCallback;
import app.ads.SplashVersionCheckTask;
import app.ads.helpers.ActivityHelper;
import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;
import com.evvito.securesafefolderlock.evnemex.settings.SetupSecurityQuestionActivity;

public class SplashActivity extends AppCompatActivity {
    public DatabaseReference databaseRef;
    public double currentVersion;
    public double minVersion;
    public double versionCode;
    public String forceTitle;
    public String softTitle;
    public String appName;
    public FirebaseRemoteConfig remoteConfig;
    public AlertDialog updateDialog;
    public com.facebook.ads.InterstitialAd fbInterstitialAd;

    public static InterstitialAd interstitialAd;
    public static AdManagerInterstitialAd adManagerInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView adds the content view.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        AdConfigHelper adConfigHelper = new AdConfigHelper(this);
        boolean ifFromAutoPlay = getIntent().getBooleanExtra("Password_match", false);
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        databaseRef = FirebaseDatabase.getInstance().getReference("user");
        AuthByFingerPrint.applyStatusBarColor(this);

        new AdConfigHelper(this);
        getIntent().getBooleanExtra("Password_match", false);
        databaseRef = FirebaseDatabase.getInstance().getReference("user");

        Context context = this;
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // versionName must be a plain decimal such as 1.5, which parses to 1.5; a name like 1.2.3
        // makes parseDouble throw NumberFormatException.
        String version = info.versionName;
        versionCode = Double.parseDouble(version);

        // The installation ID is only logged; nothing below waits for it.
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (task.isSuccessful()) {
                    Log.d("Installations", "Installation ID: " + task.getResult());
                } else {
                    Log.e("Installations", "Unable to get Installation ID");
                }
            }
        });

        // The Handler is created on the main thread's looper, so the check task runs on the UI
        // thread 3000 ms (three seconds) after onCreate.
        new Handler().postDelayed(new SplashVersionCheckTask(this), (long) 3000);
    }
    @Override
    public void onDestroy() {
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity. Pausing or destroying the splash screen therefore closes those screens
        // rather than returning to them.
        finishAffinity();
        super.onDestroy();
        finishAffinity();
    }
    @Override
    public void onPause() {
        finishAffinity();
        super.onPause();
        finishAffinity();
    }


    public void openNextActivity(){
        // FLAG_ACTIVITY_NO_USER_ACTION stops onUserLeaveHint from being called on this activity
        // during the switch, and finishing keeps the splash out of the back stack.
        Intent splashIntent = new Intent(this, IndexActivity.class);
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        startActivity(splashIntent);
        finish();
    }

    public void loadAdmobInterstitial() {
        String advertiseId = Settings.Secure.getString(getContentResolver(), "android_id");
        final String hashedDeviceId = FacebookAdHelper.hashDeviceId(advertiseId).toUpperCase();
        Bundle extras = new Bundle();
        // rdp set to 1 asks AdMob to apply restricted data processing to this request.
        extras.putInt("rdp", 1);

        AdManagerAdRequest adManagerAdRequest = new AdManagerAdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        // Loading is asynchronous; InterstitialLoadCallback receives the result and decides
        // whether to show the ad or go straight on.
        InterstitialAd.load(this, getResources().getString(R.string.Interstitial_app_loading), adManagerAdRequest, new InterstitialLoadCallback());
    }

    /** Shows the splash interstitial once loaded; either way the index screen comes next. */
    public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final SplashActivity outer = SplashActivity.this;

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            interstitialAd = ad;
            Log.i("TAG", "onAdLoaded");

            SplashActivity activity = SplashActivity.this;
            if (interstitialAd != null) {
                interstitialAd.show(activity);
            } else {
                activity.openNextActivity();
            }

            interstitialAd.setFullScreenContentCallback(new SplashOpenAdCallback(this));
        }
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // A failed load still reaches IndexActivity, so the missing ad does not hold up the
            // splash.
            Log.i("TAG", loadAdError.getMessage());
            interstitialAd = null;

            openNextActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        getWindow().setSoftInputMode(3);

        // If setup is incomplete, the whole task closes. With setup complete and a pattern, PIN or
        // password set, the user goes to the security-question setup with from_settings false.
        // With none set, the splash stays open.
        if (!ActivityHelper.isSetupComplete(this)) {
            finishAffinity();
        } else {
            if (ActivityHelper.isPatternSet(this) || ActivityHelper.isPinSet(this) || ActivityHelper.isPasswordSet(this)) {

                Intent intent1 = new Intent(this, SetupSecurityQuestionActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent1.putExtra("from_settings", false);
                startActivity(intent1);
                finish();
            }

        }
    }

}
