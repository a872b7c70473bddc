/*
 * Runs the face-down lock settings screen: a switch turns accelerometer monitoring on or off, and
 * three radio buttons select an action type stored as 0, 1 or 2 under pref_face_down_type.
 * onCreate builds the layout, remote config and ad views, restores the radios and switch from
 * preferences, and wires the switch to save its state and to register or unregister the inherited
 * sensorListener. onRadioButtonClickeds handles the radios. The first stores type 0, the second
 * opens an app picker served by FaceDownAppPickerListener, and the third opens a text-entry dialog
 * served by FaceDownUrlClickListener. Each click then re-syncs the sensor registration with the
 * stored enable flag. onBackPressed shows an interstitial from the network named by
 * AdConfigHelper, and onPause closes any open dialog.
 */
package com.evvito.securesafefolderlock.evnemex.settings;

import android.graphics.Color;
import android.view.Gravity;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.appcompat.widget.SwitchCompat;

import app.ads.callbacks.FaceDownAppPickerListener;
import app.ads.callbacks.FaceDownConfigListener;
import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.callbacks.FaceDownDismissListener;
import app.ads.callbacks.FaceDownUrlClickListener;
import app.ads.helpers.ActivityHelper;
import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.ads.core.common.fakecover.AppListAdapter;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evvito.securesafefolderlock.evnemex.R;

import java.util.ArrayList;
import java.util.List;

public class FaceDownLockActivity extends FaceDownDetectActivity {
    /**
     * Static, so every instance shares it and it can be read without one. It is updated each time
     * the switch or a radio click changes the sensor registration.
     */
    public static boolean faceDownActive;
    public SwitchCompat faceDownSwitch;
    /**
     * This screen's own ActivityHelper, created in onCreate. Writes of pref_face_down_type go
     * through it, while reads of that key go through the inherited prefs.
     */
    public ActivityHelper prefs2;
    /**
     * Obtained in onCreate and used both to add sensorListener and to remove it.
     */
    public SensorManager sensorManager2;
    public RadioButton radioFirst;
    public RadioButton radioSecond;
    public RadioButton radioThird;
    /**
     * Holds the dialog opened by the third radio, so that onPause can dismiss it.
     */
    public AlertDialog alertDialog;

    public LinearLayout cardSquareFbNative, bannerSquareFb;
    public FrameLayout cardSquareAdmobNative, bannerSquareAdmob;
    public NativeAdLayout nativeAdContainer;
    public FrameLayout frameCommon;
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Passed to FacebookAdHelper.showInterstitial on back press when the ad network is fb.
     */
    public InterstitialAd interstitialAd;

    
    /**
     * Runs the base back handling first, then puts the radios back to the stored type and shows an
     * interstitial.
     */
    public void onBackPressed() {
        super.onBackPressed();


        // Each stored type maps to exactly one checked radio: 0 to the first, 1 to the second, 2
        // to the third. Any other value, such as 5, leaves the radios as they are.
        if (prefs.getInt(R.string.pref_face_down_type, 0) == 0) {
            radioFirst.setChecked(true);
            radioSecond.setChecked(false);
            radioThird.setChecked(false);
        } else if (prefs.getInt(R.string.pref_face_down_type, 0) == 1) {
            radioFirst.setChecked(false);
            radioSecond.setChecked(true);
            radioThird.setChecked(false);
        } else if (prefs.getInt(R.string.pref_face_down_type, 0) == 2) {
            radioFirst.setChecked(false);
            radioSecond.setChecked(false);
            radioThird.setChecked(true);
        }
        // The network string picks the ad: admob and admob_admanger use InterstitialAdManager's
        // two methods, and fb uses the Facebook ad in interstitialAd. Any other value, for example
        // a misspelled name, falls back to the plain AdMob call.
        if (AdConfigHelper.getAdNetwork(this).equals("admob")) {
            InterstitialAdManager.showInterstitial(this);
        } else if (AdConfigHelper.getAdNetwork(this).equals("admob_admanger")) {
            InterstitialAdManager.showAdManagerInterstitial(this);
        } else if (AdConfigHelper.getAdNetwork(this).equals("fb")) {
            FacebookAdHelper.showInterstitial(interstitialAd);
        } else {
            InterstitialAdManager.showInterstitial(this);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(FaceDownLockActivity.this);
        setContentView(R.layout.activity_face_down);
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        FacebookAdHelper.setupToolbar(this, "Facedown Lock");
        // Initialises the Audience Network SDK before any Facebook ad is requested from this
        // screen.
        AudienceNetworkAds.initialize(this);

        cardSquareFbNative = findViewById(R.id.card_square_fb_native);
        cardSquareAdmobNative = findViewById(R.id.card_square_admob_native);
        bannerSquareAdmob = findViewById(R.id.banner_square_admob);
        bannerSquareFb = findViewById(R.id.banner_square_fb);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        frameCommon = findViewById(R.id.framcommon);
        // As on the other settings screens, the ad views are assigned before the listener receives
        // this activity, and the listener is dropped when the activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new FaceDownConfigListener(this));

        // prefs2 must exist before the switch state is read from it a few lines below.
        this.prefs2 = new ActivityHelper(this);
        LinearLayout llAction = findViewById(R.id.faceDownAction);
        this.faceDownSwitch = findViewById(R.id.faceDownLock);
        RadioGroup question = findViewById(R.id.question);
        this.radioFirst = findViewById(R.id.button1);
        this.radioSecond = findViewById(R.id.button2);
        this.radioThird = findViewById(R.id.button3);

        if (prefs.getInt(R.string.pref_face_down_type, 0) == 0) {
            radioFirst.setChecked(true);
            radioSecond.setChecked(false);
            radioThird.setChecked(false);
        } else if (prefs.getInt(R.string.pref_face_down_type, 0) == 1) {
            radioFirst.setChecked(false);
            radioSecond.setChecked(true);
            radioThird.setChecked(false);
        } else if (prefs.getInt(R.string.pref_face_down_type, 0) == 2) {
            radioFirst.setChecked(false);
            radioSecond.setChecked(false);
            radioThird.setChecked(true);
        }
        // The action row takes clicks but does nothing with them.
        llAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.sensorManager2 = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The switch is set before its change listener is attached, so restoring it neither saves
        // anything nor touches the sensor.
        this.faceDownSwitch.setChecked(this.prefs2.getBoolean(R.string.pref_is_face_down_enable, false));

        if (prefs.getInt(R.string.pref_face_down_type, 0) == 0) {
            radioFirst.setChecked(true);
            radioSecond.setChecked(false);
            radioThird.setChecked(false);
        } else if (prefs.getInt(R.string.pref_face_down_type, 0) == 1) {
            radioFirst.setChecked(false);
            radioSecond.setChecked(true);
            radioThird.setChecked(false);
        } else if (prefs.getInt(R.string.pref_face_down_type, 0) == 2) {
            radioFirst.setChecked(false);
            radioSecond.setChecked(false);
            radioThird.setChecked(true);
        }
        llAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.sensorManager2 = (SensorManager) getSystemService(SENSOR_SERVICE);
        this.faceDownSwitch.setChecked(this.prefs2.getBoolean(R.string.pref_is_face_down_enable, false));

        this.faceDownSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a real touch passes this check; setChecked calls made during restore are
                // ignored.
                if (buttonView.isPressed()) {
                    // The enable state is stored twice, once as the pref_is_face_down_enable
                    // boolean and once through setFaceDownEnabled. It is also copied into the
                    // static faceDownActive.
                    FaceDownLockActivity.this.prefs2.putBoolean(R.string.pref_is_face_down_enable, isChecked).commit();
                    FaceDownLockActivity.this.prefs2.setFaceDownEnabled(isChecked);
                    faceDownActive = isChecked;
                    if (isChecked) {
                        // With no accelerometer this only logs and still calls
                        // registerListener.
                        if (FaceDownLockActivity.this.sensorManager2.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
                            Log.d("TAG", "TYPE_ACCELEROMETER not available");
                        }
                        // sensorListener comes from FaceDownDetectActivity.
                        FaceDownLockActivity.this.sensorManager2.registerListener(FaceDownLockActivity.this.sensorListener, FaceDownLockActivity.this.sensorManager2.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
                        return;
                    }
                    // unregisterListener with only the listener removes it from every sensor it
                    // was registered for.
                    FaceDownLockActivity.this.sensorManager2.unregisterListener(FaceDownLockActivity.this.sensorListener);
                    return;
                }
            }
        });
    }

    /**
     * Handles clicks on the three radios by view id. checked is used only in log output. Only the
     * first button writes the stored type directly; the other two leave any change of type to
     * their dialog listeners.
     */
    public void onRadioButtonClickeds(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        Log.d("CHECKED==>>0", "onRadioButtonClicked: " + checked);
        switch (view.getId()) {
            case R.id.button1:
                if (checked) {
                    Log.d("CHECKED==>>1", "onRadioButtonClicked--1: ");
                }
                // Type 0 is written with commit, then re-read through prefs to set the radios.
                this.prefs2.putInt(R.string.pref_face_down_type, 0).commit();
                if (prefs.getInt(R.string.pref_face_down_type, 0) == 0) {
                    radioFirst.setChecked(true);
                    radioSecond.setChecked(false);
                    radioThird.setChecked(false);
                    break;
                }
                else if (prefs.getInt(R.string.pref_face_down_type, 0) == 1) {
                    radioFirst.setChecked(false);
                    radioSecond.setChecked(true);
                    radioThird.setChecked(false);
                    break;
                }

                else if (prefs.getInt(R.string.pref_face_down_type, 0) == 2) {
                    radioFirst.setChecked(false);
                    radioSecond.setChecked(false);
                    radioThird.setChecked(true);
                    break;
                }
                break;
            case R.id.button2:
                if (checked) {
                    Log.d("CHECKED==>>2", "onRadioButtonClicked--2: ");
                }
                // Offer only apps that have a launcher entry
                List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
                ArrayList<PackageInfo> appsList = new ArrayList<>();
                for (int i = 0; i < packages.size(); i++) {
                    PackageInfo packageInfo = packages.get(i);
                    if (getPackageManager().getLaunchIntentForPackage(packageInfo.packageName) != null) {
                        appsList.add(packageInfo);
                    }
                }
                // The same appsList backs the adapter and FaceDownAppPickerListener, so the item
                // index the dialog reports matches a position in that list.
                AppListAdapter adapter = new AppListAdapter(this, appsList);
                // show returns at once and the choice arrives later through the listener. The
                // re-sync below therefore still uses the type stored before the pick.
                new Builder(this, R.style.MyDialogTheme).setTitle(R.string.select_app).setAdapter(adapter, new FaceDownAppPickerListener(this, appsList)).show();

                if (prefs.getInt(R.string.pref_face_down_type, 0) == 0) {
                    radioFirst.setChecked(true);
                    radioSecond.setChecked(false);
                    radioThird.setChecked(false);
                    break;
                }
                else if (prefs.getInt(R.string.pref_face_down_type, 0) == 1) {
                    radioFirst.setChecked(false);
                    radioSecond.setChecked(true);
                    radioThird.setChecked(false);
                    break;
                }
                else if (prefs.getInt(R.string.pref_face_down_type, 0) == 2) {
                    radioFirst.setChecked(false);
                    radioSecond.setChecked(false);
                    radioThird.setChecked(true);
                    break;
                }
                break;
            case R.id.button3:
                if (checked) {
                    Log.d("CHECKED==>>3", "onRadioButtonClicked--3: ");
                }
                // The radios are reset to the stored type before the dialog opens, so the third
                // button does not stay checked unless type 2 is already stored.
                if (prefs.getInt(R.string.pref_face_down_type, 0) == 0) {
                    radioFirst.setChecked(true);
                    radioSecond.setChecked(false);
                    radioThird.setChecked(false);
                }
                else if (prefs.getInt(R.string.pref_face_down_type, 0) == 1) {
                    radioFirst.setChecked(false);
                    radioSecond.setChecked(true);
                    radioThird.setChecked(false);
                }

                else if (prefs.getInt(R.string.pref_face_down_type, 0) == 2) {
                    radioFirst.setChecked(false);
                    radioSecond.setChecked(false);
                    radioThird.setChecked(true);
                }
                Builder builder = new Builder(this);
                // The view is inflated with a null parent because the dialog attaches it; layout
                // params on its root view are ignored.
                View customLayout = getLayoutInflater().inflate(R.layout.add_todolist_dialog, null);
                builder.setView(customLayout);
                TextView textView = customLayout.findViewById(R.id.txt_name_todo);
                Button btnDialogOk = customLayout.findViewById(R.id.btn_dialog_ok);
                Button btnDialogCancel = customLayout.findViewById(R.id.btn_dialog_cancel);
                EditText tvEdittext = customLayout.findViewById(R.id.edit_txt_title);
                textView.setText(getResources().getString(R.string.enter_url_here));
                Log.d("TAGFAAACCEEDOWN===>>>", "showDialogEdit: " + PreferenceManager.getDefaultSharedPreferences(this).getString("pref_package_name", ""));
                // The OK listener receives the EditText holding the entered text. Cancel gets only
                // the activity.
                btnDialogOk.setOnClickListener(new FaceDownUrlClickListener(this, tvEdittext));
                btnDialogCancel.setOnClickListener(new FaceDownDismissListener(this));
                // The dialog is kept in the field so that onPause can dismiss it.
                this.alertDialog = builder.create();
                Window window = this.alertDialog.getWindow();
                // A transparent window background lets the custom layout's own background show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.alertDialog.getWindow().setGravity(Gravity.CENTER);
                this.alertDialog.show();
                break;
        }
        Log.d("CHECKED==>>", "onRadioButtonClicked: " + checked);
        // After any radio click, the enable state is read with isFaceDownEnabled(false), written
        // back to pref_is_face_down_enable and copied into faceDownActive. sensorListener is then
        // registered or removed to match, in the same way as the switch handler.
        this.prefs2.putBoolean(R.string.pref_is_face_down_enable, this.prefs2.isFaceDownEnabled(false)).commit();
        faceDownActive = this.prefs2.isFaceDownEnabled(false);
        if (faceDownActive) {
            if (this.sensorManager2.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
                Log.d("TAG", "TYPE_ACCELEROMETER not available");
            }
            this.sensorManager2.registerListener(this.sensorListener, this.sensorManager2.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            return;
        }
        this.sensorManager2.unregisterListener(this.sensorListener);
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow goes through onBackPressed, so it also triggers the radio re-sync and
            // the interstitial.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onResume() {
        super.onResume();
    }

    
    public void onPause() {
        // The null check covers a pause before the third radio has ever opened its dialog.
        // Dismissing here keeps the dialog from staying attached to a paused screen.
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
        }
        super.onPause();
    }
}
