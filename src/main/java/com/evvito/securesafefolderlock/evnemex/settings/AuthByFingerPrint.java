/*
 * Gates entry to the app's main screen behind whichever lock the user chose: a typed password, a
 * four-digit PIN or a drawn pattern, with fingerprint as an optional second way in. onCreate
 * builds all three inputs up front. ActivityHelper's lock flags then decide which layout is
 * visible and where the forgot-secret link leads. A matching PIN, a matching pattern and a
 * recognised finger all funnel into showHomeInterstitial, which picks an ad network from remote
 * config and opens the main screen directly when no ad is ready. A camera opened in onResume may
 * take a picture on a wrong PIN or pattern, and onPause and onDestroy release that camera and stop
 * fingerprint listening.
 */
package com.evvito.securesafefolderlock.evnemex.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.andrognito.pinlockview.PinLockListener;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.Wave;

import app.ads.helpers.AppLog;
import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.callbacks.FacebookInterstitialListener;
import app.ads.callbacks.HidePasswordClickListener;
import app.ads.callbacks.HomeInterstitialConfigListener;
import app.ads.callbacks.PasswordCheckClickListener;
import app.ads.callbacks.ShowPasswordClickListener;
import app.ads.helpers.ActivityHelper;
import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.IntruderCamera;
import app.ads.helpers.FingerprintUiHelper;
import app.lock.listeners.AppLockConfig;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.evvito.securesafefolderlock.evnemex.IndexActivity;
import com.evvito.securesafefolderlock.evnemex.MainActivity;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.Intruder;
import com.evvito.securesafefolderlock.evnemex.widget.PatternView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import soup.neumorphism.NeumorphCardView;

public class AuthByFingerPrint extends FaceDownDetectActivity implements FingerprintUiHelper.FingerprintCallbackHost {
    /**
     * Counts wrong PIN or pattern entries, but both handlers wrap it to zero once it exceeds 1.
     * Trace: 0, wrong gives 1 (1 > 1 is false, so it stays 1), wrong again gives 2 and is reset to
     * 0. After any update it therefore holds only 0 or 1.
     */
    public int failedAttempts = 0;
    /**
     * Static, so one loaded ad is shared by every instance of this screen. showHomeInterstitial
     * shows it when it is non-null and otherwise goes straight to the main screen.
     */
    public static AdManagerInterstitialAd adManagerInterstitial;
    /**
     * Read only by the "fb" branch of showHomeInterstitial, and nothing in this class assigns it.
     * While it is null or not yet loaded, that branch opens the main screen directly.
     */
    public InterstitialAd facebookInterstitial;
    public DatabaseHelper databaseHelper;
    /**
     * The stored PIN, read in onCreate from the "pref_pin_code_lock" preference; it is null when
     * no PIN was saved. pinListener compares each completed entry against it.
     */
    public String savedPassword;
    /**
     * Mode switch for PatternCallback: a finished pattern is compared with the stored one only
     * while this holds "ACTION_COMPARE".
     */
    public String patternAction;
    public AdConfigHelper securityPrefs;

    public ProgressBar progressBar;
    public LinearLayout checkLayout, uncheckLayout;
    public TextView enterPasswordText;
    public EditText passwordEdit;
    public RelativeLayout rootView;
    public Button checkButton;
    public NeumorphCardView checkAuthCard;
    public PatternView patternView;
    public PinLockView pinLockView;
    public TextView enterPinText, enterPatternText;
    public LinearLayout setPasswordLayout, pinPasswordLayout, patternPasswordLayout;

    public AlertDialog alertDialog;
    public TextView forgotPasswordText;

    public FingerprintUiHelper fingerprintHandler;
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Held only while the activity is resumed and intruder pictures are enabled: onResume opens
     * it, and onPause and onDestroy release it and set it back to null.
     */
    public Camera camera;

    public AppLockConfig patternSettings;

    public AuthMode authMode = AuthMode.FINGERPRINT;

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set before setStatusBarColor takes effect. The
     * method is static and takes the activity as a parameter, so it does not depend on this
     * instance.
     */
    public static void applyStatusBarColor(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.colorstatus));

    }

    /**
     * Every successful unlock without an ad showing ends here. The intent carries
     * password_match=true. FLAG_ACTIVITY_NO_USER_ACTION keeps this hand-off from counting as the
     * user leaving, so onUserLeaveHint is not fired. finish() removes the lock screen, so Back
     * from MainActivity does not land on it again.
     */
    public final void openMainActivity() {
        Intent gotoMainActivity;

        gotoMainActivity = new Intent(AuthByFingerPrint.this, MainActivity.class);
        gotoMainActivity.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        gotoMainActivity.putExtra("password_match", true);
        startActivity(gotoMainActivity);
        finish();
    }

    /** A recognised finger unlocks like the right secret does. */
    public void onFingerprintAuthenticated() {
        // Takes the same ad gate as a matching PIN or pattern, so a fingerprint unlock reaches the
        // main screen by the same route.
        showHomeInterstitial();
    }

    /**
     * Resolves a mipmap drawable by name at runtime, for themes. getIdentifier returns 0 for an
     * unknown name, and the catch returns 0 too, so a missing theme image always comes back as 0.
     * Example: theme "t1" plus "_selected" looks up the mipmap named "t1_selected".
     */
    public int getMipmapResourceId(String name) {
        try {
            return getResources().getIdentifier(name, "mipmap", getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Creates the ad with the placement id from string resources, attaches a
     * FacebookInterstitialListener bound to this activity, and starts loading. The load is
     * asynchronous, so the returned ad reports isAdLoaded() false until the load completes.
     */
    public InterstitialAd loadFacebookInterstitial(Activity activity) {
        InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstial_home));
        FacebookInterstitialListener fbInterstitialAdListener = new FacebookInterstitialListener(AuthByFingerPrint.this);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(fbInterstitialAdListener).build());
        return interstitialAd;
    }

    public final void showHomeInterstitial() {
        // getString returns the last activated value. Because fetchAndActivate in onCreate is
        // asynchronous, an unlock that happens before it completes sees the previously activated
        // or default value.
        String mode = remoteConfig.getString("interstitial_home");
        // The "admob" branch and the fallback branch are identical, so only the exact value "fb"
        // switches to the Audience Network ad. Every other value uses the AdManager ad when one is
        // present.
        if (mode.equals("admob")) {
            if (adManagerInterstitial != null) {
                adManagerInterstitial.show(AuthByFingerPrint.this);
            } else {
                openMainActivity();
            }
        } else if (mode.equals("fb")) {
            showFacebookInterstitial(facebookInterstitial);
        } else {
            if (adManagerInterstitial != null) {
                adManagerInterstitial.show(AuthByFingerPrint.this);
            } else {
                openMainActivity();
            }
        }
    }

    /**
     * The ad is shown only when it exists and has finished loading. A missing or still-loading ad
     * therefore never blocks unlocking, because that case goes straight to openMainActivity.
     */
    public void showFacebookInterstitial(InterstitialAd interstitialAd) {
        Log.d("TAG", "showInterstitialModule: 111");
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            Log.d("TAG", "showInterstitialModule: 222");
            interstitialAd.show();
        } else {
            Log.d("TAG", "showInterstitialModule: 333");
            openMainActivity();
        }

    }

    @Override
    public void onBackPressed() {

        // Back leaves for IndexActivity instead of the previous screen, and super is not called.
        // finish() keeps this lock screen off the back stack.
        startActivity(new Intent(AuthByFingerPrint.this, IndexActivity.class));
        AuthByFingerPrint.this.finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling is applied before setContentView, so the first frame is drawn with
        // it.
        applyStatusBarColor(AuthByFingerPrint.this);

        setContentView(R.layout.activity_auth_by_finger_print);

        securityPrefs = new AdConfigHelper(AuthByFingerPrint.this);
        // The remote config object has to be obtained here, before fetchAndActivate is called on
        // it further down and before showHomeInterstitial reads it.
        remoteConfig = FacebookAdHelper.getRemoteConfig();

        // The Audience Network SDK is initialised before any interstitial from it can be created
        // or shown.
        AudienceNetworkAds.initialize(this);

        patternSettings = new AppLockConfig(AuthByFingerPrint.this);

        final RelativeLayout progress_layout = findViewById(R.id.progress_layout);
        progressBar = findViewById(R.id.progressBar);
        // A Wave sprite replaces the default spinner and is tinted with the app text colour.
        Sprite indeterminateDrawable = new Wave();
        indeterminateDrawable.setColor(getResources().getColor(R.color.textcolor));
        progressBar.setIndeterminateDrawable(indeterminateDrawable);

        checkLayout = findViewById(R.id.check);
        uncheckLayout = findViewById(R.id.uncheck);

        enterPasswordText = findViewById(R.id.text_enter_password);
        enterPinText = findViewById(R.id.txt_enter_pin);
        enterPatternText = findViewById(R.id.txt_enter_pattern);
        forgotPasswordText = findViewById(R.id.txt_forgot_password);


        rootView = findViewById(R.id.rootview);

        checkLayout = findViewById(R.id.check);
        uncheckLayout = findViewById(R.id.uncheck);

        // The completion listener is registered with this activity as scope, so the Tasks API
        // removes it when the activity stops and it never runs against a stopped screen.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new HomeInterstitialConfigListener(AuthByFingerPrint.this));

        enterPasswordText.setText("Enter your password");
        passwordEdit = findViewById(R.id.edit_text_password);
        checkAuthCard = findViewById(R.id.check_auth_n);
        checkButton = findViewById(R.id.button_check);
        // Tapping the hidden-state layout reveals the typed password and tapping the visible-state
        // layout hides it. Checking a typed password is left to PasswordCheckClickListener.
        uncheckLayout.setOnClickListener(new ShowPasswordClickListener(AuthByFingerPrint.this));
        checkLayout.setOnClickListener(new HidePasswordClickListener(AuthByFingerPrint.this));
        AppLog.configurePasswordInput(passwordEdit);
        checkButton.setOnClickListener(new PasswordCheckClickListener(AuthByFingerPrint.this));

        // Any failure while wiring the PIN view is logged and skipped, so the password and pattern
        // inputs are still set up.
        try {

            enterPinText.setText("Enter your PIN");
            IndicatorDots indicatorDots = findViewById(R.id.indicator_dots);
            pinLockView = findViewById(R.id.pin_lock_view);
            savedPassword = PreferenceManager.getDefaultSharedPreferences(AuthByFingerPrint.this).getString("pref_pin_code_lock", null);
            pinLockView.attachIndicatorDots(indicatorDots);
            pinLockView.setPinLockListener(pinListener);

            // With a length of 4, the PIN view calls onComplete as soon as the fourth digit is
            // entered, so pinListener always compares exactly four digits.
            pinLockView.setPinLength(4);
            pinLockView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.textcolor, null));


        } catch (Exception e) {
            e.printStackTrace();
        }

        enterPatternText.setText("Draw unlock pattern");

        ViewGroup lockPatternView = findViewById(R.id.lock_lockview);
        patternView = findViewById(R.id.patternView);
        ImageView imgBackground = findViewById(R.id.lock_img_background);


        try {
            // Set before the listener is attached, so the very first detected pattern is compared.
            patternAction = "ACTION_COMPARE";
            PatternCallback callback = new PatternCallback();
            // The container is cleared and the pattern layout is inflated into it, so exactly one
            // pattern view exists. The earlier lookup by the same id happened before the clear, so
            // patternView is looked up again inside the freshly inflated layout.
            lockPatternView.removeAllViews();
            ((LinearLayout) lockPatternView).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            LayoutInflater.from(this).inflate(R.layout.view_lock_pattern, lockPatternView, true);

            patternView = lockPatternView.findViewById(R.id.patternView);
            patternView.setOnPatternListener(callback);

            // Local themes supply their own cell images, named as the theme name plus "_selected",
            // "_normal" or "_wrong". Other themes keep the PatternView defaults.
            if (patternSettings.theme.isLocal()) {
                patternView.setCellResources(getMipmapResourceId(patternSettings.theme.getName() + "_selected"), getMipmapResourceId(patternSettings.theme.getName() + "_normal"), getMipmapResourceId(patternSettings.theme.getName() + "_wrong"));
            }
            patternView.setSize(patternSettings.maxAttempts);
            patternView.setTactileFeedbackEnabled(patternSettings.vibrate);
            // Both stealth modes are off, so the drawn path stays visible while drawing and after
            // a wrong attempt.
            patternView.inStealthMode = false;
            patternView.setInErrorStealthMode(false);
            patternView.clearPattern();
            patternView.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }


        setPasswordLayout = findViewById(R.id.activity_set_password);
        pinPasswordLayout = findViewById(R.id.activity_pin_password);
        patternPasswordLayout = findViewById(R.id.activity_pattern_password);

        final FrameLayout fingerprintLayout = findViewById(R.id.fingerprint_icon);

        // When no security answer is stored, a modal dialog appears before any unlock. Its only
        // action dismisses it, opens SetupSecurityQuestionActivity with "indexNext", and finishes
        // this screen. setCancelable(false) stops Back or an outside tap from closing it, and
        // btn_no is hidden, so OK is the single way out.
        if (TextUtils.isEmpty(securityPrefs.getPreferenceValue(R.string.preference_security_answer))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AuthByFingerPrint.this);

            View dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
            builder.setView(dialogView);

            final TextView title = dialogView.findViewById(R.id.text_title);
            final TextView okButton = dialogView.findViewById(R.id.text_ok);
            final TextView cancelButton = dialogView.findViewById(R.id.text_close);
            final TextView data = dialogView.findViewById(R.id.text_data);


            final FrameLayout btn_no = dialogView.findViewById(R.id.btn_no);

            title.setText(getResources().getString(R.string.securityque));
            // This dialog renders the message as HTML. The dialog raised by the "Security" extra
            // below sets the same string as plain text.
            data.setText(Html.fromHtml(getResources().getString(R.string.security_data)));
            btn_no.setVisibility(View.GONE);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();

                    startActivity(new Intent(AuthByFingerPrint.this, SetupSecurityQuestionActivity.class).putExtra("indexNext", "val"));
                    finish();

                }
            });

            alertDialog = builder.create();
            alertDialog.setCancelable(false);
            AppLog.setWindowBackground(0, alertDialog.getWindow());
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            alertDialog.show();
        }

        // Raised when the launching intent carries "Security" equal to "valdata". The null check
        // comes first because getStringExtra returns null for an absent key. It behaves like the
        // missing-answer dialog above and also replaces the alertDialog field.
        if (getIntent().getStringExtra("Security") != null && getIntent().getStringExtra("Security").equals("valdata")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AuthByFingerPrint.this);

            View dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
            builder.setView(dialogView);

            final TextView title_2 = dialogView.findViewById(R.id.text_title);
            final TextView okButton = dialogView.findViewById(R.id.text_ok);
            final TextView cancelButton = dialogView.findViewById(R.id.text_close);
            final TextView data = dialogView.findViewById(R.id.text_data);

            final FrameLayout btn_no = dialogView.findViewById(R.id.btn_no);

            title_2.setText(getResources().getString(R.string.securityque));
            data.setText(getResources().getString(R.string.security_data));
            btn_no.setVisibility(View.GONE);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();

                    startActivity(new Intent(AuthByFingerPrint.this, SetupSecurityQuestionActivity.class).putExtra("indexNext", "val"));
                    finish();

                }
            });

            alertDialog = builder.create();
            alertDialog.setCancelable(false);
            AppLog.setWindowBackground(0, alertDialog.getWindow());
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            alertDialog.show();

        }

        // Picks the forgot-link label from the first enabled lock, in the order password, PIN,
        // pattern. Only the pattern lock changes the background, to the local theme's "_bg" image
        // or to t0_bg otherwise.
        if (ActivityHelper.isPasswordLockEnabled(AuthByFingerPrint.this)) {
            forgotPasswordText.setText(R.string.forgot_password);
        }else if(ActivityHelper.isPinLockEnabled(AuthByFingerPrint.this)) {
            forgotPasswordText.setText(R.string.forgot_pin);
        }else if(ActivityHelper.isPatternLockEnabled(AuthByFingerPrint.this)) {
            forgotPasswordText.setText(R.string.forgot_pattern);
            if (patternSettings.theme.isLocal()) {
                rootView.setBackgroundResource(getMipmapResourceId(patternSettings.theme.getName() + "_bg"));
            } else {
                rootView.setBackgroundResource(R.mipmap.t0_bg);
            }
        }

        // With fingerprint enabled, the sensor icon is shown and all three prompts are reworded,
        // whichever input ends up visible.
        if (ActivityHelper.isFingerprintLockEnabled(AuthByFingerPrint.this)) {
            fingerprintLayout.setVisibility(View.VISIBLE);
            enterPasswordText.setText("Use fingerprint or enter password");
            enterPinText.setText("Use fingerprint or enter PIN");
            enterPatternText.setText("Use fingerprint or draw unlock pattern");
        } else {
            fingerprintLayout.setVisibility(View.GONE);
        }


        // These three checks are separate ifs rather than an else-chain, so when several lock
        // flags are on, the last matching block decides what is visible.
        if (ActivityHelper.isPasswordLockEnabled(AuthByFingerPrint.this)) {
            setPasswordLayout.setVisibility(View.VISIBLE);
            pinPasswordLayout.setVisibility(View.GONE);
            patternPasswordLayout.setVisibility(View.GONE);
        }

        if (ActivityHelper.isPinLockEnabled(AuthByFingerPrint.this)) {
            pinPasswordLayout.setVisibility(View.VISIBLE);
            setPasswordLayout.setVisibility(View.GONE);
            // The shared password prompt is hidden because the PIN and pattern layouts show their
            // own prompts.
            enterPasswordText.setVisibility(View.GONE);
            patternPasswordLayout.setVisibility(View.GONE);
        }

        if (ActivityHelper.isPatternLockEnabled(AuthByFingerPrint.this)) {
            setPasswordLayout.setVisibility(View.GONE);
            pinPasswordLayout.setVisibility(View.GONE);
            enterPasswordText.setVisibility(View.GONE);
            patternPasswordLayout.setVisibility(View.VISIBLE);
        }
        try {
            // FingerprintManager only exists from API 23. Below that, the fingerprint icon and
            // status text are hidden and only the secret can unlock.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

                // Needs the fingerprint permission and a sensor or enrolled fingerprint.
                if (ContextCompat.checkSelfPermission(AuthByFingerPrint.this, "android.permission.USE_FINGERPRINT") == 0
                        && (fingerprintManager == null || fingerprintManager.isHardwareDetected() || fingerprintManager.hasEnrolledFingerprints())) {

                    // Passing this activity as the callback host is how a recognised finger
                    // reaches onFingerprintAuthenticated. The helper also receives the icon and
                    // status text views on which it reports progress.
                    fingerprintHandler = new FingerprintUiHelper(getSystemService(FingerprintManager.class), (ImageView) findViewById(R.id.fingerprint), (TextView) findViewById(R.id.fingerprint_status), this);

                    switch (authMode) {
                        case FINGERPRINT:

                            break;
                        case NEW_FINGERPRINT_ENROLLED:

                            break;
                        case PASSWORD:

                            break;
                    }
                    fingerprintHandler.isFingerprintAuthAvailable();

                    //connect to fingerprint sensor
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityHelper.isFingerprintLockEnabled(AuthByFingerPrint.this)) {
                        // Listening starts only when the device has a sensor and at least one
                        // enrolled finger. A device with no enrolled finger instead gets a toast
                        // pointing to the system fingerprint settings.
                        if (fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                            fingerprintHandler.startListening();
                        } else if (fingerprintManager != null && !fingerprintManager.hasEnrolledFingerprints()) {
                            Toast.makeText(AuthByFingerPrint.this, "Go to 'Settings -> Security -> Fingerprint' and register at least one fingerprint", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else {

                findViewById(R.id.fingerprint_icon).setVisibility(View.GONE);
                findViewById(R.id.fingerprint_status).setVisibility(View.GONE);
            }
        } catch (
                SecurityException e) {
            e.printStackTrace();
        }
        // The recovery link is always shown. A tap opens RecoverySecurityLockActivity with
        // IS_RESET set and one flag naming the lock ("password", "pin" or "pattern"), chosen in
        // the same order as the label. This screen is not finished, so it is still there after
        // recovery returns.
        forgotPasswordText.setVisibility(View.VISIBLE);
        forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityHelper.isPasswordLockEnabled(AuthByFingerPrint.this)) {
                    Intent gotoSetPassword = new Intent(AuthByFingerPrint.this, RecoverySecurityLockActivity.class);
                    gotoSetPassword.putExtra("password_match", false);
                    gotoSetPassword.putExtra("IS_RESET", true);
                    gotoSetPassword.putExtra("password", true);
                    gotoSetPassword.putExtra("from_settings", false);
                    gotoSetPassword.putExtra("reset_applock_password", false);
                    startActivity(gotoSetPassword);
                } else if(ActivityHelper.isPinLockEnabled(AuthByFingerPrint.this)) {
                    Intent gotoSetPin = new Intent(AuthByFingerPrint.this, RecoverySecurityLockActivity.class);
                    gotoSetPin.putExtra("password_match", false);
                    gotoSetPin.putExtra("IS_RESET", true);
                    gotoSetPin.putExtra("pin", true);
                    gotoSetPin.putExtra("reset_applock_password", false);
                    startActivity(gotoSetPin);
                } else if(ActivityHelper.isPatternLockEnabled(AuthByFingerPrint.this))  {
                    Intent gotoSetPin = new Intent(AuthByFingerPrint.this, RecoverySecurityLockActivity.class);
                    gotoSetPin.putExtra("password_match", false);
                    gotoSetPin.putExtra("IS_RESET", true);
                    gotoSetPin.putExtra("pattern", true);
                    gotoSetPin.putExtra("reset_applock_password", false);
                    startActivity(gotoSetPin);
                }

            }
        });


    }

    /**
     * A field initialiser, created when the activity is constructed. It reads savedPassword only
     * when onComplete fires, which is after onCreate has loaded it.
     */
    public final PinLockListener pinListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            if (savedPassword.equals(pin)) {
                showHomeInterstitial();
            } else {
                // A picture is taken only when the feature is on and onResume managed to open a
                // camera. Any exception is swallowed, so a failed capture never stops the user
                // from trying again.
                if (ActivityHelper.isIntruderSelfieEnabled(AuthByFingerPrint.this)) {
                    try {
                        if (camera != null) {
                            camera.takePicture(null, null, pictureCallback);
                        }
                    } catch (Exception e) {
                    }

                }
                if (++failedAttempts > 1) {
                    failedAttempts = 0;

                }
                // The error is set on the password field and the PIN view is then cleared, so the
                // next attempt starts from zero digits.
                passwordEdit.setError(getResources().getString(R.string.enter_correct_password));
                pinLockView.resetPinLockView();

            }
        }

        @Override
        public void onEmpty() {
        }

        @Override
        public void onPinChange(int length, String intermediatePin) {
        }
    };

    @Override
    public void onDestroy() {

        // Releasing the camera and stopping the fingerprint listener frees both devices once the
        // screen is gone. The null checks make a second release, after onPause, a no-op.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;

        }

        if (fingerprintHandler != null) {
            fingerprintHandler.stopListening();
        }


        super.onDestroy();
    }

    @Override
    public void onPause() {

        // The camera is released on every pause so other apps can use it, and onResume opens a new
        // one.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;

        }

        String adTag = FacebookAdHelper.TAG;
        super.onPause();
    }

    @Override
    public void onResume() {
        // Any camera still held is released before a new one is opened, so this activity never
        // holds two. Without intruder pictures enabled, no camera is opened at all.
        if (ActivityHelper.isIntruderSelfieEnabled(AuthByFingerPrint.this)) {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            camera = IntruderCamera.open(AuthByFingerPrint.this);
        }

        super.onResume();
    }

    /** A wrong secret's picture, saved as an intruder of this app. */
    public final Camera.PictureCallback pictureCallback = IntruderCamera.saver(AuthByFingerPrint.this, null, null);

    /**
     * Consulted only by the switch in onCreate; it starts as FINGERPRINT and nothing in this class
     * changes it.
     */
    public enum AuthMode {
        FINGERPRINT,
        NEW_FINGERPRINT_ENROLLED,
        PASSWORD
    }

    /**
     * Only two events matter here: a finished pattern is forwarded to doComparePattern, and a
     * reset restores the normal display. Start and cell-added events are ignored.
     */
    public class PatternCallback implements PatternView.PatternListener {

        @Override
        public void onPatternStart() {

        }

        @Override
        public void onPatternCellAdded(List<PatternView.PatternCell> pattern) {

        }

        @Override
        public void onPatternReset() {
            // Cancelling the pending delayed clear stops an earlier failure's timer from wiping a
            // pattern the user has started again. Switching to Correct drops the error colouring.
            patternView.removeCallbacks(patternView.clearPatternRunnable);
            patternView.setDisplayMode(PatternView.DisplayMode.Correct);
        }

        @Override
        public void onPatternDetected(List<PatternView.PatternCell> pattern) {
            if ("ACTION_COMPARE".equals(patternAction)) {
                doComparePattern();
            }

        }

        private void doComparePattern() {

            // The drawn pattern, encoded as a string, is compared with the "pref_key_pattern"
            // preference. equals(null) is false, so while no pattern is stored every attempt
            // counts as wrong.
            String pattern = patternView.getPatternString();

            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(AuthByFingerPrint.this);
            String savedPattern = shared.getString("pref_key_pattern", null);
            Log.i("TAG", "doComparePattern");
            if (pattern.equals(savedPattern)) {


                showHomeInterstitial();
            } else {
                if (ActivityHelper.isIntruderSelfieEnabled(AuthByFingerPrint.this)) {
                    try {
                        if (camera != null) {
                            camera.takePicture(null, null, pictureCallback);
                        }
                    } catch (Exception e) {
                    }

                }

                if (++failedAttempts > 1) {
                    failedAttempts = 0;

                }
                // The failed pattern is shown in error mode and cleared after 1000 ms. Any earlier
                // pending clear is removed first, so rapid failures leave only one scheduled
                // clear.
                patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                patternView.removeCallbacks(patternView.clearPatternRunnable);
                patternView.postDelayed(patternView.clearPatternRunnable, 1000L);
            }
        }
    }
}
