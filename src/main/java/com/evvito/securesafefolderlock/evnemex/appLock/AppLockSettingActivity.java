/*
 * Connects three switches and four links on the app-lock settings screen. Each switch stores its
 * state in the ActivityHelper prefs under its string key. The service switch also starts
 * AppListService as a foreground service or stops it. Each link opens its activity with fixed
 * extras and FLAG_ACTIVITY_NO_USER_ACTION. The ad views are looked up before the remote-config
 * fetch starts, and its result goes to AppLockSettingAdsListener built with this activity. The
 * help menu and dialog come from AppLog.
 */
package com.evvito.securesafefolderlock.evnemex.appLock;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.ActivityHelper;
import app.ads.helpers.AppLog;
import app.ads.helpers.FacebookAdHelper;
import app.lock.listeners.AppLockSettingAdsListener;
import app.lock.listeners.DialogDismissClickListener;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.RecoverySecurityLockActivity;

/**
 * App-lock settings: the service on or off, vibration, the prompt for new installs, changing or
 * recovering the app-lock pattern, the lock themes and the fake cover.
 */
public class AppLockSettingActivity extends FaceDownDetectActivity {
    public FirebaseRemoteConfig remoteConfig;
    public LinearLayout fbNativeView;
    public FrameLayout admobNativeView;
    public FrameLayout admobBannerView;
    public LinearLayout fbBannerView;
    public NativeAdLayout fbNativeContainer;
    public com.facebook.ads.InterstitialAd fbInterstitialAd;
    /**
     * bindSwitch reads this immediately, so onCreate must assign it before the first bindSwitch
     * call.
     */
    public ActivityHelper settings;

    /** A switch that stores its state under the key; the service switch also starts or stops the service. */
    public void bindSwitch(int id, final int key, final boolean service) {
        SwitchCompat toggle = findViewById(id);
        // The checked state is set before the listener is attached, so showing the initial state
        // neither writes the pref nor starts or stops the service.
        toggle.setChecked(settings.getBoolean(key, false) || (service && AppListService.isRunning));
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // The pref is written before the service is started or stopped;
                // AppListService.onCreate also writes true under the same service key.
                settings.putBoolean(key, isChecked).commit();
                if (service && isChecked) {
                    // startForegroundService is the form Android O and later accept for a service
                    // that will call startForeground, which AppListService does in onCreate.
                    ContextCompat.startForegroundService(AppLockSettingActivity.this, new Intent(AppLockSettingActivity.this, AppListService.class));
                } else if (service) {
                    stopService(new Intent(AppLockSettingActivity.this, AppListService.class));
                }
            }
        });
    }

    /**
     * The Intent is built once in onCreate and reused for every click; adding the same flag again
     * on later clicks changes nothing.
     */
    public void open(int id, final Intent intent) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NO_USER_ACTION keeps this screen's onUserLeaveHint from being
                // called as the new activity opens.
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_lock_setting);
        FacebookAdHelper.setupToolbar(this, getString(R.string.title_app_lock_settings));
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        fbNativeView = findViewById(R.id.card_square_fb_native);
        admobNativeView = findViewById(R.id.card_square_admob_native);
        admobBannerView = findViewById(R.id.banner_square_admob);
        fbBannerView = findViewById(R.id.banner_square_fb);
        fbNativeContainer = findViewById(R.id.native_ad_container);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new AppLockSettingAdsListener(this));
        settings = new ActivityHelper(this);
        // The service switch uses the same pref key that AppListService sets to true when it
        // starts.
        bindSwitch(R.id.switch_app_lock_service, R.string.pref_is_service_running, true);
        bindSwitch(R.id.switch_vibrate, R.string.pref_key_vibrate, false);
        bindSwitch(R.id.switch_notify_new_install, R.string.pref_key_notify_new_install, false);
        // With ACTION_CHANGE, ApplicationLockActivity asks for a new pattern twice instead of
        // checking the current one.
        open(R.id.text_change_app_lock, new Intent(this, ApplicationLockActivity.class).putExtra("ACTION", "ACTION_CHANGE"));
        open(R.id.text_forgot_app_lock, new Intent(this, RecoverySecurityLockActivity.class).putExtra("reset_applock_password", true));
        open(R.id.text_themes, new Intent(this, ChangeThemeActivity.class));
        open(R.id.text_fake_cover, new Intent(this, FakeLockCoverPagerActivity.class));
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
            onBackPressed();
        } else if (id == R.id.vault_info) {
            // The dialog's content text is replaced after AppLog builds it, so the app-lock help
            // text is what the dialog shows.
            Dialog dialog = AppLog.helpDialog(this,
                    R.id.linear_delete, R.id.linear_rotate, R.id.linear_lock, R.id.linear_slide, R.id.linear_share,
                    R.id.linear_bowser, R.id.linear_addnew);
            ((TextView) dialog.findViewById(R.id.txt_content)).setText(getString(R.string.app_lock_help));
            AppLog.showHelpDialog(dialog, new DialogDismissClickListener(this, dialog));
        }
        return super.onOptionsItemSelected(item);
    }
}
