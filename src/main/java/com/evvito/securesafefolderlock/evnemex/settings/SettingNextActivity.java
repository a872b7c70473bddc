/*
 * Builds a settings screen whose visible section depends on the integer "category" extra. It lets
 * the user pick one lock type (password, PIN or pattern), optionally add fingerprint, and toggle
 * the custom-call feature. Stored lock state is read and written through ActivityHelper. The
 * switches are resynced from it whenever the screen resumes or a change screen returns, and
 * refreshPasswordButton keeps the "Change …" row pointing at the editor for the current type.
 * onBackPressed shows an interstitial chosen by the configured ad network, and onUserLeaveHint
 * calls finishAffinity, which is why every internal launch adds FLAG_ACTIVITY_NO_USER_ACTION.
 */
package com.evvito.securesafefolderlock.evnemex.settings;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import app.ads.helpers.AppLog;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.callbacks.SettingDialogClickListener;
import app.ads.callbacks.OpenWebsiteLinkClickListener;
import app.ads.callbacks.RemoveShortcutClickListener;
import app.ads.callbacks.OpenWebsiteClickListener;
import app.ads.callbacks.SettingAdsConfigListener;
import app.ads.helpers.ActivityHelper;
import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evvito.securesafefolderlock.evnemex.PrivacyPolicyActivity;
import com.evvito.securesafefolderlock.evnemex.R;

import soup.neumorphism.NeumorphCardView;

public class SettingNextActivity extends FaceDownDetectActivity {
    public static final int NONE = 0;
    /**
     * Mirrors ActivityHelper.isCustomCallEnabled. Turning it off by hand re-enables the launcher
     * alias component, and turning it on opens the Magic App dialog.
     */
    public SwitchCompat customCallSwitch;
    public FingerprintManager fingerprintManager;
    /**
     * Shared by both dialogs this screen builds, the fingerprint prompt and the Magic App prompt,
     * so only the most recently created one is held here. Click listeners read this field when
     * tapped, after it has been assigned.
     */
    public AlertDialog dialog;
    public LinearLayout magicLayout, securityLayout;
    public CardView privacyCard;
    public RelativeLayout cardLayout;
    public TextView customCallText, customCallText2, privacyPolicyText, recoverySecurityText, changePasswordText;
    public ImageView changeIcon;
    /**
     * Read once in onCreate from the "category" extra, defaulting to 0. Values 1, 3 and 4 pick a
     * section; any other value leaves the layout's own visibility and sets no toolbar title.
     */
    public int category;
    public SwitchCompat passwordSwitch, pinSwitch;
    public SwitchCompat patternSwitch, fingerprintSwitch;

    // Ads
    public FrameLayout admobBanner, admobNativeContainer, commonFrame;
    public LinearLayout fbNativeContainer, fbBanner;
    public NativeAdLayout nativeAdContainer;
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;

    public InterstitialAd fbInterstitial;
    public FirebaseRemoteConfig remoteConfig;

    // Shows the change option for the lock type that is currently enabled
    @SuppressLint("SetTextI18n")
    public final void refreshPasswordButton() {
        // Checks run in a fixed priority: password, then PIN, then pattern, then fingerprint. The
        // first enabled type wins. If none is enabled, the label, icon and listener are left as
        // they were.
        if (ActivityHelper.isPasswordLockEnabled(this)) {
            changePasswordText.setText("Change Password");
            changeIcon.setImageResource(R.drawable.ic_security_password);
            changePasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(SettingNextActivity.this, SetPasswordActivity.class);
                    // The new screen is started with FLAG_ACTIVITY_NO_USER_ACTION so this activity
                    // does not receive onUserLeaveHint, which would otherwise call finishAffinity
                    // and close the settings.
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    i.putExtra("inside", "inside2");
                    i.putExtra("no_action_bar", true);
                    // Request codes are 100 for password, 200 for PIN and 300 for pattern.
                    // onActivityResult does not branch on them; it just rereads the stored state.
                    startActivityForResult(i, 100);
                }
            });
        } else if (ActivityHelper.isPinLockEnabled(this)) {
            changePasswordText.setText("Change Pin");
            changeIcon.setImageResource(R.drawable.ic_pin);
            changePasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(SettingNextActivity.this, PinPasswordActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    i.putExtra("inside", "inside2");
                    i.putExtra("ACTION", "ACTION_UPDATE_PASSWORD");
                    startActivityForResult(i, 200);
                }
            });
        } else if (ActivityHelper.isPatternLockEnabled(this)) {
            changePasswordText.setText("Change Pattern");
            changeIcon.setImageResource(R.drawable.ic_pattern);
            changePasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(SettingNextActivity.this, PatternPasswordActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    i.putExtra("from", "changepassword");
                    i.putExtra("inside", "inside2");
                    i.putExtra("ACTION", "ACTION_UPDATE_PATTERN_PASSWORD");
                    startActivityForResult(i, 300);
                }
            });
        } else if (ActivityHelper.isFingerprintLockEnabled(this)) {
            // Fingerprint is on: pick the lock type that is enabled with it
            if (ActivityHelper.isPasswordLockEnabled(this)) {
                changePasswordText.setText("Change Password");
                changeIcon.setImageResource(R.drawable.ic_security_password);
                changePasswordText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(SettingNextActivity.this, SetPasswordActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        i.putExtra("no_action_bar", true);
                        i.putExtra("inside", "inside2");
                        startActivityForResult(i, 100);
                    }
                });
            } else if (ActivityHelper.isPinLockEnabled(this)) {
                changePasswordText.setText("Change Pin");
                changeIcon.setImageResource(R.drawable.ic_pin);
                changePasswordText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(SettingNextActivity.this, PinPasswordActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        i.putExtra("ACTION", "ACTION_UPDATE_PASSWORD");
                        i.putExtra("inside", "inside2");
                        startActivityForResult(i, 200);
                    }
                });
            } else {
                // Reached when fingerprint is the only enabled type. In that case the row offers a
                // password change.
                changePasswordText.setText("Change Password");
                changeIcon.setImageResource(R.drawable.ic_security_password);
                changePasswordText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(SettingNextActivity.this, SetPasswordActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        i.putExtra("no_action_bar", true);
                        i.putExtra("inside", "inside2");
                        startActivityForResult(i, 100);
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result and request code are ignored. Each switch is set from stored state, so
        // whatever the change screen saved, or cancelled, is shown. setChecked notifies the
        // listener only when the state actually changes, and those listeners act only on pressed
        // buttons.
        super.onActivityResult(requestCode, resultCode, data);
        passwordSwitch.setChecked(ActivityHelper.isPasswordLockEnabled(this));
        pinSwitch.setChecked(ActivityHelper.isPinLockEnabled(this));
        patternSwitch.setChecked(ActivityHelper.isPatternLockEnabled(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and finishes the activity. The button refresh and the
        // interstitial below still run afterwards, on the finishing activity.
        super.onBackPressed();
        refreshPasswordButton();
        // The network string is compared by exact value: "admob", "admob_admanger" and "fb". Any
        // other value, for example an empty string, falls through to the plain AdMob path in the
        // final else.
        if (AdConfigHelper.getAdNetwork(SettingNextActivity.this).equals("admob")) {
            if (admobInterstitial != null) {
                InterstitialAdManager.showInterstitial(SettingNextActivity.this);
            }
        } else if (AdConfigHelper.getAdNetwork(SettingNextActivity.this).equals("admob_admanger")) {
            // The Ad Manager path is also gated on admobInterstitial rather than a separate field.
            if (admobInterstitial != null) {
                InterstitialAdManager.showAdManagerInterstitial(SettingNextActivity.this);
            }
        } else if (AdConfigHelper.getAdNetwork(SettingNextActivity.this).equals("fb")) {
            if (fbInterstitial != null) {
                FacebookAdHelper.showInterstitial(fbInterstitial);
            }
        } else {
            if (admobInterstitial != null) {
                InterstitialAdManager.showInterstitial(SettingNextActivity.this);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The status bar is styled before the layout is inflated.
        AuthByFingerPrint.applyStatusBarColor(SettingNextActivity.this);
        setContentView(R.layout.activity_setting_next);

        remoteConfig = FacebookAdHelper.getRemoteConfig();
        // The default of 0 matches none of the category branches below.
        category = getIntent().getIntExtra("category", 0);
        cardLayout = findViewById(R.id.crd4);

        // Facebook Audience Network is initialised before the ad containers are looked up and
        // before the remote-config callback can try to fill them.
        AudienceNetworkAds.initialize(this);
        fbNativeContainer = findViewById(R.id.card_square_fb_native);
        admobNativeContainer = findViewById(R.id.card_square_admob_native);
        admobBanner = findViewById(R.id.banner_square_admob);
        fbBanner = findViewById(R.id.banner_square_fb);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        commonFrame = findViewById(R.id.framcommon);
        // This overload binds the callback to this activity, so the Tasks API drops it when the
        // activity stops. SettingAdsConfigListener receives the activity once fetch and activation
        // finish.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new SettingAdsConfigListener(SettingNextActivity.this));

        PreferenceManager.getDefaultSharedPreferences(this);
        passwordSwitch = findViewById(R.id.switch_password);
        pinSwitch = findViewById(R.id.switch_pin);
        patternSwitch = findViewById(R.id.switch_pattern);
        fingerprintSwitch = findViewById(R.id.switch_fingure_lock);
        customCallSwitch = findViewById(R.id.custom_call_switch);
        customCallText = findViewById(R.id.customCallText);
        customCallText2 = findViewById(R.id.customCallText2);

        TextView textViewSecurity=findViewById(R.id.text_view_security);
        TextView textViewMagicApp=findViewById(R.id.text_view_magic);
        TextView textViewFeatures=findViewById(R.id.text_view_features);
        TextView textViewPrivacyPolicy=findViewById(R.id.text_view_privacy);

        securityLayout = findViewById(R.id.relative_layout_securitys);
        magicLayout = findViewById(R.id.relative_layout_magics);
        privacyCard = findViewById(R.id.relative_layout_privacy_policys);
        recoverySecurityText = findViewById(R.id.textRecoverySecurityLock);
        privacyPolicyText = findViewById(R.id.text_view_privacy_policy);
        changePasswordText = findViewById(R.id.txtChangeP);
        changeIcon = findViewById(R.id.img_p);

        Log.d("category==>>>", "onCreate: " + category);
        // Each category shows at most one of the security, magic and privacy sections. Category 4
        // hides all three and shows only what the layout keeps outside them.
        if (category == 1) {
            FacebookAdHelper.setupToolbar(this, "Security");

            securityLayout.setVisibility(View.VISIBLE);
            magicLayout.setVisibility(View.GONE);
            privacyCard.setVisibility(View.GONE);
        }
        if (category == 3) {
            FacebookAdHelper.setupToolbar(this, "Magic App");

            securityLayout.setVisibility(View.GONE);
            magicLayout.setVisibility(View.VISIBLE);
            privacyCard.setVisibility(View.GONE);
        }
        if (category == 4) {
            FacebookAdHelper.setupToolbar(this, "Features");

            securityLayout.setVisibility(View.GONE);
            magicLayout.setVisibility(View.GONE);
            privacyCard.setVisibility(View.GONE);
        }
        // The row is set up here before the switches are initialised. Its click listener is
        // replaced by the empty one assigned at the end of onCreate, and onPostResume calls this
        // again.
        refreshPasswordButton();
        // FingerprintManager only exists from API 23. Below that the switch is hidden. When the
        // service is missing or reports no hardware, both the switch and its surrounding card
        // (crd4) are hidden.
        if (Build.VERSION.SDK_INT >= 23) {
            fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                fingerprintSwitch.setVisibility(View.GONE);
                cardLayout.setVisibility(View.GONE);

            } else if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                fingerprintSwitch.setVisibility(View.VISIBLE);
            }
        } else {
            fingerprintSwitch.setVisibility(View.GONE);
        }


        // Initial state is set before the listener is attached, so this call cannot trigger it.
        passwordSwitch.setChecked(ActivityHelper.isPasswordLockEnabled(this));
        // Listener for password switch
        passwordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user touch. This keeps programmatic setChecked
                // calls, from onResume, onActivityResult or the other listeners, from launching
                // screens.
                if (buttonView.isPressed()) {
                    // The switch is forced back on at once, so tapping an active lock type cannot
                    // turn it off. Only choosing another type moves the selection.
                    passwordSwitch.setChecked(true);

                    // isChecked is the state the user tapped to. True means the switch was off and
                    // is being chosen, so the password setup screen opens and the other two types
                    // are unchecked on screen. False with fingerprint on means the switch was
                    // already on, and it is simply reasserted.
                    if (fingerprintSwitch.isChecked() && isChecked) {
                        Intent i = new Intent(SettingNextActivity.this, SetPasswordActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        i.putExtra("no_action_bar", true);
                        i.putExtra("inside", "inside2");
                        startActivityForResult(i, 100);
                        // Only the on-screen switches change here. The stored state is left to the
                        // launched screen and is read back in onActivityResult and onResume.
                        pinSwitch.setChecked(false);
                        patternSwitch.setChecked(false);
                    } else if (fingerprintSwitch.isChecked()) {
                        passwordSwitch.setChecked(true);
                        pinSwitch.setChecked(false);
                        patternSwitch.setChecked(false);
                    } else if (isChecked) {

                        Intent i = new Intent(SettingNextActivity.this, SetPasswordActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        i.putExtra("no_action_bar", true);
                        i.putExtra("inside", "inside2");
                        startActivityForResult(i, 100);
                        pinSwitch.setChecked(false);
                        patternSwitch.setChecked(false);
                    }
                }

            }
        });
        pinSwitch.setChecked(ActivityHelper.isPinLockEnabled(this));
        // Listener for PIN switch
        pinSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern as the password switch: only user taps count, the switch is forced
                // back on, and the editor opens only when it was off.
                if (buttonView.isPressed()) {
                    Log.d("PINPASSOWD_PIN", "switch_pattern: ");
                    pinSwitch.setChecked(true);
                    // With isChecked true, PinPasswordActivity is opened with the
                    // "ACTION_UPDATE_PASSWORD" extra under request code 200, and the password and
                    // pattern switches are cleared on screen.
                    if (fingerprintSwitch.isChecked() && isChecked) {
                        Intent i = new Intent(SettingNextActivity.this, PinPasswordActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        i.putExtra("ACTION", "ACTION_UPDATE_PASSWORD");
                        i.putExtra("inside", "inside2");
                        startActivityForResult(i, 200);
                        patternSwitch.setChecked(false);
                        passwordSwitch.setChecked(false);
                    } else if (fingerprintSwitch.isChecked()) {
                        passwordSwitch.setChecked(false);
                        patternSwitch.setChecked(false);
                    } else if (isChecked) {
                        Intent i = new Intent(SettingNextActivity.this, PinPasswordActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        i.putExtra("ACTION", "ACTION_UPDATE_PASSWORD");
                        i.putExtra("inside", "inside2");
                        startActivityForResult(i, 200);
                        patternSwitch.setChecked(false);
                        passwordSwitch.setChecked(false);
                    } else if (pinSwitch.isChecked()) {
                        pinSwitch.setChecked(true);
                    }

                }

            }
        });
        patternSwitch.setChecked(ActivityHelper.isPatternLockEnabled(this));
        // Listener for pattern switch
        patternSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Follows the same rules as the PIN switch, opening PatternPasswordActivity with
                // request code 300.
                if (buttonView.isPressed()) {
                    Log.d("PINPASSOWD_PATTERN", "switch_pattern: ");
                    patternSwitch.setChecked(true);

                    if (fingerprintSwitch.isChecked() && isChecked) {
                        Intent i = new Intent(SettingNextActivity.this, PatternPasswordActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        // Both paths that open the pattern screen send the same three extras
                        // ("from", "inside" and "ACTION"), whether or not fingerprint is on.
                        i.putExtra("from", "changepassword");
                        i.putExtra("inside", "inside2");
                        i.putExtra("ACTION", "ACTION_UPDATE_PATTERN_PASSWORD");
                        startActivityForResult(i, 300);
                        pinSwitch.setChecked(false);
                        passwordSwitch.setChecked(false);
                    } else if (fingerprintSwitch.isChecked()) {
                        passwordSwitch.setChecked(false);
                        pinSwitch.setChecked(false);
                        patternSwitch.setChecked(true);
                    } else if (isChecked) {
                        Intent i = new Intent(SettingNextActivity.this, PatternPasswordActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        i.putExtra("from", "changepassword");
                        i.putExtra("inside", "inside2");
                        i.putExtra("ACTION", "ACTION_UPDATE_PATTERN_PASSWORD");
                        startActivityForResult(i, 300);
                        pinSwitch.setChecked(false);
                        passwordSwitch.setChecked(false);
                    } else if (patternSwitch.isChecked()) {
                        patternSwitch.setChecked(true);
                    }

                }

            }
        });

        // The fingerprint listener has no isPressed guard. It runs for any change of this switch,
        // including the resync in onResume when the stored value differs from the shown one.
        fingerprintSwitch.setChecked(ActivityHelper.isFingerprintLockEnabled(this));
        passwordSwitch.setChecked(ActivityHelper.isPasswordLockEnabled(this));

        fingerprintSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // hasEnrolledFingerprints is checked in addition to hardware, so a device with
                    // a sensor but no enrolled prints gets the explanatory dialog instead of the
                    // confirmation.
                    if (!fingerprintManager.isHardwareDetected() || !fingerprintManager.hasEnrolledFingerprints()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SettingNextActivity.this, R.style.MyDialogTheme);

                        builder.setMessage(getString(R.string.fingerprint_on_off_message));
                        builder.setPositiveButton(R.string.ok_d, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Unchecking here fires this listener again with isChecked
                                        // false, which skips the branches and stores false at the
                                        // end.
                                        fingerprintSwitch.setChecked(false);
                                    }
                                }).create();
                        builder.show();
                        ActivityHelper.setFingerprintLockEnabled(SettingNextActivity.this, false);
                    } else {
                        // This confirmation dialog uses the custom alert_dialog_main layout with
                        // the title and the btn_no frame hidden. Only the text_ok and text_close
                        // views act as buttons.
                        AlertDialog.Builder alertDialogbuilder = new AlertDialog.Builder(SettingNextActivity.this);
                        View dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
                        alertDialogbuilder.setView(dialogView);
                        final TextView title, no, yes;
                        title = dialogView.findViewById(R.id.text_title);
                        no = dialogView.findViewById(R.id.text_ok);
                        yes = dialogView.findViewById(R.id.text_close);
                        final TextView txt_content = dialogView.findViewById(R.id.text_data);
                        FrameLayout btnNo = dialogView.findViewById(R.id.btn_no);
                        title.setVisibility(View.GONE);
                        txt_content.setText(Html.fromHtml(getResources().getString(R.string.use_fingerprint)));
                        btnNo.setVisibility(View.GONE);
                        // The view held in "no" (text_ok) dismisses the dialog and opens password
                        // setup under request code 100. It also clears PIN and pattern on screen,
                        // leaving fingerprint on.
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog field is assigned further down in this branch, before
                                // show, so it is set by the time either view can be tapped.
                                dialog.dismiss();
                                Intent i = new Intent(SettingNextActivity.this, SetPasswordActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                i.putExtra("inside", "inside2");
                                startActivityForResult(i, 100);
                                pinSwitch.setChecked(false);
                                patternSwitch.setChecked(false);

                            }
                        });
                        // The view held in "yes" (text_close) dismisses the dialog and unchecks
                        // fingerprint. That re-enters this listener with false and stores it.
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                fingerprintSwitch.setChecked(false);
                            }
                        });

                        dialog = alertDialogbuilder.create();
                        // The dialog cannot be cancelled, so the only ways out are the two views
                        // above. Each of them dismisses it explicitly.
                        dialog.setCancelable(false);
                        AppLog.setWindowBackground(0, dialog.getWindow());
                        dialog.getWindow().setGravity(Gravity.CENTER);
                        dialog.show();
                    }
                }
                // Runs after either branch for every change, on or off. The stored fingerprint
                // flag is therefore written with the switch's new state each time this listener
                // fires.
                ActivityHelper.setFingerprintLockEnabled(SettingNextActivity.this, isChecked);
            }
        });
        customCallText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FacebookAdHelper.openUrl(v.getContext(), "vault-site.example");
            }
        });
        customCallText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NO_USER_ACTION again keeps onUserLeaveHint, and with it
                // finishAffinity, from firing on this screen.
                startActivity(new Intent(SettingNextActivity.this, CustomCallTutorialActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
            }
        });
        recoverySecurityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the security-question screen in recovery mode. It uses startActivity, so
                // nothing comes back to onActivityResult.
                Intent i = new Intent(SettingNextActivity.this, SetupSecurityQuestionActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                i.putExtra("no_action_bar", true);
                i.putExtra("from_settings", true);
                i.putExtra("recovery", "true");
                startActivity(i);
            }
        });
        // Set before the listener is attached. Later programmatic updates in onResume are ignored
        // by the isPressed guard in the listener.
        customCallSwitch.setChecked(ActivityHelper.isCustomCallEnabled(this));


        customCallSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    // Changes made by the user are saved
                    ActivityHelper.setCustomCallEnabled(SettingNextActivity.this, isChecked);
                    PackageManager pm = getPackageManager();

                    if (isChecked) {
                        // The dialog is built on the activity reference and stored in the shared
                        // dialog field. The listener classes wired below all receive the activity,
                        // and RemoveShortcutClickListener also receives the PackageManager.
                        SettingNextActivity activity = SettingNextActivity.this;
                        String message = activity.getString(R.string.txt_magic_icon_usage_msg_in_dialog);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        View dialogView = activity.getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
                        builder.setView(dialogView);
                        TextView title = dialogView.findViewById(R.id.text_title);
                        TextView ok = dialogView.findViewById(R.id.text_ok);
                        TextView close = dialogView.findViewById(R.id.text_close);
                        TextView content = dialogView.findViewById(R.id.text_data);
                        NeumorphCardView btnNo = dialogView.findViewById(R.id.btn_no);
                        title.setText("Magic App");
                        content.setText(message);
                        ok.setText("OKAY");
                        close.setText("CLOSE");
                        title.setOnClickListener(new OpenWebsiteClickListener(activity));
                        content.setOnClickListener(new OpenWebsiteLinkClickListener(activity));
                        ok.setOnClickListener(new RemoveShortcutClickListener(activity, pm));
                        close.setOnClickListener(new SettingDialogClickListener(activity));
                        activity.dialog = builder.create();
                        // Not cancellable, so the user must pick OKAY or CLOSE. Their behaviour
                        // lives in the listener classes passed to them.
                        activity.dialog.setCancelable(false);
                        AppLog.setWindowBackground(0, activity.dialog.getWindow());
                        activity.dialog.getWindow().setGravity(Gravity.CENTER);
                        activity.dialog.show();
                    } else {
                        // Turning the feature off sets the alias component to
                        // COMPONENT_ENABLED_STATE_ENABLED. DONT_KILL_APP keeps the running process
                        // alive while the component state changes.
                        pm.setComponentEnabledSetting(
                                new ComponentName(SettingNextActivity.this, "com.evvito.securesafefolderlock.evnemex.MainActivityAlias"),
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                }
            }
        });

        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SettingNextActivity.this, PrivacyPolicyActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(i);
            }
        });
        // This empty listener replaces the one refreshPasswordButton set at the start of onCreate.
        // Taps on the row do nothing until onPostResume calls refreshPasswordButton again.
        changePasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onPostResume() {
        // onPostResume runs after onResume. The row is refreshed after the switches have been
        // resynced, and again on every return from a change screen.
        super.onPostResume();
        refreshPasswordButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every switch is reloaded from stored state, since a launched screen may have changed it.
        // The three lock-type listeners ignore these calls because nothing is pressed.
        passwordSwitch.setChecked(ActivityHelper.isPasswordLockEnabled(this));
        pinSwitch.setChecked(ActivityHelper.isPinLockEnabled(this));
        patternSwitch.setChecked(ActivityHelper.isPatternLockEnabled(this));
        // If the stored fingerprint flag differs from the switch, its unguarded listener runs.
        // When turning on, that can show one of the fingerprint dialogs.
        fingerprintSwitch.setChecked(ActivityHelper.isFingerprintLockEnabled(this));

        passwordSwitch.setChecked(ActivityHelper.isPasswordLockEnabled(this));
        customCallSwitch.setChecked(ActivityHelper.isCustomCallEnabled(this));
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // onUserLeaveHint fires when the user leaves by Home or the app switcher. finishAffinity
        // then closes this activity and the ones below it in the task that share its affinity.
        // Internal launches avoid this by adding FLAG_ACTIVITY_NO_USER_ACTION.
        finishAffinity();
        if (getIntent().getBooleanExtra("no_user_leave_hint", false)) {
            finishAffinity();
        }
    }
}
