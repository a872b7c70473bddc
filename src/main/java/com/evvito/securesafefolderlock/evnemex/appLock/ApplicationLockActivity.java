/*
 * Works in one of two modes, chosen by the ACTION extra through isSettingUp. In setup mode each
 * drawn pattern goes to PatternConfirmation.next, and the pattern it returns once confirmed is
 * stored under pref_key_pattern. In lock mode the drawn pattern or typed password is compared with
 * AppLockConfig. Success sets AppListService.unlockedPackage and finishes; failure vibrates and
 * may take a photo through the callback from IntruderCamera.saver. The camera is opened in
 * onResume and released in onPause, so a photo is possible only while this screen is in front.
 */
package com.evvito.securesafefolderlock.evnemex.appLock;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.ActivityHelper;
import app.ads.helpers.IntruderCamera;
import app.lock.listeners.AppLockConfig;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.widget.PatternConfirmation;
import com.evvito.securesafefolderlock.evnemex.widget.PatternView;

import java.util.List;

/**
 * The app lock's secret. With ACTION "ACTION_CREATE" (first use) or "ACTION_CHANGE" it has the
 * pattern drawn twice and stores it; first use then goes on to the permissions or the app list.
 * Started by AppListService over a locked app ("packageName") it asks for the pattern or password
 * of AppLockConfig: the right one lets the app through, a wrong one may take an intruder photo.
 * A chosen fake cover (pref 1 or 2) shows first.
 */
public class ApplicationLockActivity extends FaceDownDetectActivity implements PatternView.PatternListener {
    public static final String EXTRA_PACKAGE = "packageName";
    /**
     * This request code is checked only in onActivityResult.
     */
    public static final int REQUEST_COVER = 1201;
    public AppLockConfig config;
    public PatternView patternView;
    public EditText passwordEdit;
    public TextView promptText;
    public String action;
    public String lockedPackage;
    /**
     * The field is final, so one PatternConfirmation sees every draw made on this screen.
     */
    public final PatternConfirmation confirmation = new PatternConfirmation();
    public Camera camera;
    public Camera.PictureCallback pictureCallback;

    /**
     * A null ACTION, as when AppListService starts this screen, means lock mode.
     */
    public final boolean isSettingUp() {
        return "ACTION_CREATE".equals(action) || "ACTION_CHANGE".equals(action);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_lock);
        action = getIntent().getStringExtra("ACTION");
        lockedPackage = getIntent().getStringExtra(EXTRA_PACKAGE);
        config = new AppLockConfig(this);
        promptText = findViewById(R.id.app_lock_prompt);
        patternView = findViewById(R.id.app_lock_pattern);
        passwordEdit = findViewById(R.id.app_lock_password);
        patternView.setOnPatternListener(this);
        // config.vibrate controls both the haptic feedback while drawing and the vibration in
        // wrong().
        patternView.setTactileFeedbackEnabled(config.vibrate);
        // Theme images are looked up by name: a local theme named "x" needs the mipmaps
        // x_selected, x_normal, x_wrong and x_bg.
        if (config.theme != null && config.theme.isLocal()) {
            String name = config.theme.getName();
            patternView.setCellResources(mipmap(name + "_selected"), mipmap(name + "_normal"), mipmap(name + "_wrong"));
            findViewById(R.id.app_lock_root).setBackgroundResource(mipmap(name + "_bg"));
        }
        if (isSettingUp()) {
            promptText.setText(R.string.draw_new_pattern);
            // Setup mode returns here, before the cover, the password view and pictureCallback are
            // set up.
            return;
        }
        // The app name is the label when no package was given or the package is not found.
        String label = getString(R.string.app_name);
        if (lockedPackage != null) {
            try {
                ApplicationInfo info = getPackageManager().getApplicationInfo(lockedPackage, 0);
                label = getPackageManager().getApplicationLabel(info).toString();
                ((ImageView) findViewById(R.id.app_lock_icon)).setImageDrawable(getPackageManager().getApplicationIcon(info));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // An unset pref reads as 3; only 1 or 2 start the cover, passed on as POSITION 0 or 1.
            int cover = new ActivityHelper(this).getInt(R.string.pref_is_fake_cover_selected, 3);
            if (cover == 1 || cover == 2) {
                // The cover is started only when a locked package is set, and this lock screen
                // stays underneath it.
                startActivityForResult(new Intent(this, FakeLockCoverActivity.class).putExtra("POSITION", cover - 1)
                        .putExtra("cover", true).putExtra("label", label), REQUEST_COVER);
            }
        }
        pictureCallback = IntruderCamera.saver(this, lockedPackage, label);
        // lockType 1 means pattern; any other value hides the pattern and shows the password field
        // with its check button.
        if (config.lockType == 1) {
            promptText.setText(getString(R.string.draw_to_open, label));
        } else {
            patternView.setVisibility(View.GONE);
            passwordEdit.setVisibility(View.VISIBLE);
            View check = findViewById(R.id.app_lock_check);
            check.setVisibility(View.VISIBLE);
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (passwordEdit.getText().toString().equals(config.password)) {
                        unlocked();
                    } else {
                        passwordEdit.setError(getString(R.string.enter_correct_password));
                        wrong();
                    }
                }
            });
            promptText.setText(getString(R.string.type_to_open, label));
        }
    }

    public int mipmap(String name) {
        // getIdentifier returns 0 when no mipmap has this name.
        return getResources().getIdentifier(name, "mipmap", getPackageName());
    }

    /** The locked app may show now; AppListService leaves it alone until another app comes up. */
    public void unlocked() {
        // This sets the static value that checkForeground compares with, then finishing uncovers
        // the locked app.
        AppListService.unlockedPackage = lockedPackage;
        finish();
    }

    public void wrong() {
        if (config.vibrate) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        }
        // camera is set only by onResume outside setup mode, so no photo is taken while a pattern
        // is being set up.
        if (ActivityHelper.isIntruderSelfieEnabled(this) && camera != null) {
            try {
                // Camera failures are caught so that a wrong entry still leaves the lock screen
                // working.
                camera.takePicture(null, null, pictureCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPatternDetected(List<PatternView.PatternCell> pattern) {
        String drawn = patternView.getPatternString();
        if (!isSettingUp()) {
            if (drawn.equals(config.pattern)) {
                unlocked();
            } else {
                promptText.setText(R.string.wrong_pattern);
                patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                // A wrong pattern is cleared after one second; onPatternStart cancels that clear
                // so a new draw is not wiped partway.
                patternView.postDelayed(patternView.clearPatternRunnable, 1000L);
                wrong();
            }
        } else {
            String confirmed = confirmation.next(patternView, promptText);
            if (confirmed != null) {
                new ActivityHelper(this).putString(R.string.pref_key_pattern, confirmed).commit();
                if ("ACTION_CREATE".equals(action)) {
                    // On first setup the user goes to the app list if overlay permission is
                    // granted, otherwise to DefaultAppLockActivity.
                    Class<?> next = FaceDownDetectActivity.hasOverlayPermission(this) ? ApplicationListActivity.class : DefaultAppLockActivity.class;
                    startActivity(new Intent(this, next).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
                }
                // RESULT_OK lets a caller that started this screen for a result know the pattern
                // was saved.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onPatternStart() {
        patternView.removeCallbacks(patternView.clearPatternRunnable);
    }

    @Override
    public void onPatternCellAdded(List<PatternView.PatternCell> pattern) {
    }

    @Override
    public void onPatternReset() {
    }

    /** Leaving the lock over a locked app goes home, so the app stays hidden. */
    @Override
    public void onBackPressed() {
        // Over a locked app, back sends the user home and finishes without setting
        // unlockedPackage, so the app does not become reachable.
        if (lockedPackage != null) {
            startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
            return;
        }
        super.onBackPressed();
    }

    /** The cover answers OK only when the user reached past it; otherwise the app closes. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the cover or any other non-OK result takes the same path as back. The
        // cover is started only when lockedPackage is set, so that path always goes home.
        if (requestCode == REQUEST_COVER && resultCode != RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isSettingUp() && ActivityHelper.isIntruderSelfieEnabled(this) && camera == null) {
            // The camera is opened only when none is held, so a repeated resume does not open a
            // second one.
            camera = IntruderCamera.open(this);
        }
    }

    @Override
    public void onPause() {
        // The camera is released on every pause so other apps can use it, and it is reopened on
        // the next onResume.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }
}
