/*
 * Switches uninstall protection by registering UninstallAdminReceiver as a device administrator,
 * and shows ads around it. Turning the switch on only opens a non-cancelable explanation dialog;
 * its OK listener is handed this activity. Turning it off removes the admin at once through
 * DevicePolicyManager. The switch is synced with the real admin state in onResume and again when
 * request 1 returns, where RESULT_OK means the grant succeeded. Going back shows an interstitial
 * after the normal back handling.
 */
package com.evvito.securesafefolderlock.evnemex.settings;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import app.ads.callbacks.DeviceAdminClickListener;
import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.callbacks.SwitchDismissClickListener;
import app.ads.callbacks.UninstallAdsConfigListener;
import app.ads.helpers.AppLog;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.receiver.UninstallAdminReceiver;

/**
 * Uninstall protection: the switch makes the app a device administrator (which the system asks
 * the user to allow, request 1), and turning it off removes the administrator again.
 */
public class UninstallProtectionActivity extends FaceDownDetectActivity {
    /**
     * The explanation dialog from the latest switch-on; a new one replaces it each time.
     */
    public AlertDialog dialog;
    /**
     * The receiver component that is checked for, and removed, as the device administrator.
     */
    public ComponentName deviceAdmin;
    public DevicePolicyManager policyManager;
    public SwitchCompat protectionSwitch;
    public FirebaseRemoteConfig remoteConfig;
    public LinearLayout fbNativeContainer;
    public FrameLayout admobNativeContainer;
    public FrameLayout admobBanner;
    public LinearLayout fbBanner;
    public NativeAdLayout nativeAdContainer;
    public com.facebook.ads.InterstitialAd fbInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_uninstall_protection);
        FacebookAdHelper.setupToolbar(this, getString(R.string.uninstall_protection));
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        fbNativeContainer = findViewById(R.id.card_square_fb_native);
        admobNativeContainer = findViewById(R.id.card_square_admob_native);
        admobBanner = findViewById(R.id.banner_square_admob);
        fbBanner = findViewById(R.id.banner_square_fb);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // The ad views are looked up before the fetch listener is attached; the listener receives
        // this activity and can reach these public fields once the fetch completes.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new UninstallAdsConfigListener(this));

        deviceAdmin = new ComponentName(this, UninstallAdminReceiver.class);
        policyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        protectionSwitch = findViewById(R.id.uninstall_switch);
        protectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Only user taps count. setChecked from onResume or onActivityResult also fires
                // this listener, and isPressed is false then, so syncing the switch never opens
                // the dialog or removes the admin.
                if (!button.isPressed()) {
                    return;
                }
                if (isChecked) {
                    View layout = AppLog.alertLayout(UninstallProtectionActivity.this, getString(R.string.device_administrator_permission_title), getString(R.string.alert_for_permission_of_device_admin));
                    dialog = new AlertDialog.Builder(UninstallProtectionActivity.this).setView(layout).create();
                    layout.findViewById(R.id.text_ok).setOnClickListener(new DeviceAdminClickListener(UninstallProtectionActivity.this));
                    layout.findViewById(R.id.text_close).setOnClickListener(new SwitchDismissClickListener(UninstallProtectionActivity.this, protectionSwitch));
                    // With cancel off, back presses and outside taps do not close the dialog; only
                    // its OK or close buttons act.
                    dialog.setCancelable(false);
                    AppLog.showCentered(dialog);
                } else {
                    // Removal has no confirmation step: the admin is dropped as soon as the user
                    // turns the switch off.
                    policyManager.removeActiveAdmin(deviceAdmin);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The real state is read on every resume, so the switch also reflects changes made in
        // system settings while this screen was away.
        protectionSwitch.setChecked(policyManager.isAdminActive(deviceAdmin));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Any result other than RESULT_OK, including the user backing out of the system
            // prompt, leaves the switch off.
            protectionSwitch.setChecked(resultCode == RESULT_OK);
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested after super.onBackPressed, which by default has already
        // begun finishing the activity.
        super.onBackPressed();
        InterstitialAdManager.showForAdNetwork(this, fbInterstitial);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow is routed through onBackPressed so it triggers the
            // interstitial too.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
