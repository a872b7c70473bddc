/*
 * Shows a settings screen with a switch that turns the custom-call option on or off and a button
 * that opens the phone dialer with a fixed number. onCreate sets the status bar colour and the
 * layout, then looks up the ad containers before starting a remote-config fetch whose result goes
 * to CustomCallTutorialConfigListener. The switch starts from ActivityHelper.isCustomCallEnabled.
 * When the user toggles it, the new value is saved through ActivityHelper and the
 * MainActivityAlias component is disabled or re-enabled. Turning it on also asks the launcher to
 * drop the "Secret Folder" shortcut and stores pref_app_shortcut as false.
 */
package com.evvito.securesafefolderlock.evnemex.settings;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.ads.callbacks.CustomCallTutorialConfigListener;
import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.ActivityHelper;
import app.ads.helpers.FacebookAdHelper;

import com.facebook.ads.NativeAdLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evvito.securesafefolderlock.evnemex.IndexActivity;
import com.evvito.securesafefolderlock.evnemex.R;

public class CustomCallTutorialActivity extends FaceDownDetectActivity {

    public static final int DEFAULT_FLAG = 0;
    public SwitchCompat customCallSwitch;

    public FirebaseRemoteConfig remoteConfig;

    /**
     * Ad views are assigned before the fetch listener is registered, so they are already set when
     * the listener later receives this activity.
     */
    public LinearLayout cardSquareFbNative, bannerSquareFb;
    public FrameLayout cardSquareAdmobNative, bannerSquareAdmob;
    public NativeAdLayout nativeAdContainer;
    public FrameLayout frameCommon;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(CustomCallTutorialActivity.this);
        setContentView(R.layout.activity_custom_call_tutorial);
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        FacebookAdHelper.setupToolbar(this, "Custom Call Text");

        cardSquareFbNative = findViewById(R.id.card_square_fb_native);
        cardSquareAdmobNative = findViewById(R.id.card_square_admob_native);
        bannerSquareAdmob = findViewById(R.id.banner_square_admob);
        bannerSquareFb = findViewById(R.id.banner_square_fb);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        frameCommon = findViewById(R.id.framcommon);
        // The activity-scoped form of addOnCompleteListener removes the listener when the activity
        // stops, so a fetch that finishes later does not call back into a stopped screen.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new CustomCallTutorialConfigListener(this));

        customCallSwitch = findViewById(R.id.customCallSwitch);
        Button tryItBtn = findViewById(R.id.tryItBtn);

        // The switch state is restored before the change listener is attached, so this setChecked
        // saves nothing and leaves the alias component alone.
        customCallSwitch.setChecked(ActivityHelper.isCustomCallEnabled(this));


        customCallSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a touch by the user, so changes made in code skip the
                // saving and the component switch.
                if(buttonView.isPressed()){

                    ActivityHelper.setCustomCallEnabled(CustomCallTutorialActivity.this, isChecked);

                    PackageManager packageManager = getPackageManager();
                    if(isChecked){
                        // Hide the launcher alias and remove the home screen shortcut
                        packageManager.setComponentEnabledSetting(new ComponentName(CustomCallTutorialActivity.this, "com.evvito.securesafefolderlock.evnemex.MainActivityAlias"),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                        // The removal request names the shortcut by its target intent
                        // (IndexActivity with ACTION_MAIN) and by its label.
                        Intent shortcutIntent = new Intent(getApplicationContext(), IndexActivity.class);
                        shortcutIntent.setAction(Intent.ACTION_MAIN);

                        Intent addIntent = new Intent();
                        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Secret Folder");

                        addIntent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
                        // This is a fire-and-forget broadcast, so nothing here learns whether any
                        // launcher acted on it.
                        getApplicationContext().sendBroadcast(addIntent);

                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(CustomCallTutorialActivity.this);
                        // commit writes synchronously, so the flag is on disk before the handler
                        // returns.
                        pref.edit().putBoolean("pref_app_shortcut", false).commit();


                    }else{
                        // Switching off only re-enables the alias. It neither restores the
                        // shortcut nor resets pref_app_shortcut.
                        packageManager.setComponentEnabledSetting(new ComponentName(CustomCallTutorialActivity.this, "com.evvito.securesafefolderlock.evnemex.MainActivityAlias"),PackageManager.COMPONENT_ENABLED_STATE_ENABLED,PackageManager.DONT_KILL_APP);

                    }
                }
            }
        });

        tryItBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:3456"));
                // FLAG_ACTIVITY_NO_USER_ACTION stops this activity's onUserLeaveHint from firing
                // when the dialer comes to the front.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);


                // The static flag on FacebookAdHelper is set just before this screen is left for
                // the dialer.
                FacebookAdHelper.adShownFlag = true;
                startActivity(intent);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated here; the superclass result decides whether a menu is
        // shown.
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is routed to onBackPressed, and the superclass still receives the
        // item afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
