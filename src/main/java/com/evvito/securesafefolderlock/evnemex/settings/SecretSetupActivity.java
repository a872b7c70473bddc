/*
 * Gives the PIN, pattern and password setup screens one shared exit path. Subclasses call
 * saveSecret once the user has confirmed a secret. Back instead reports RESULT_CANCELED, so
 * callers can tell a saved secret from an abandoned one.
 */
package com.evvito.securesafefolderlock.evnemex.settings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.ActivityHelper;

/**
 * What the password, PIN and pattern setup screens share: saving the new secret as the one lock,
 * then handing back to the caller, or, after a reset from the lock screen, to a fresh lock screen.
 */
public abstract class SecretSetupActivity extends FaceDownDetectActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check covers themes that have no action bar.
        if (getIntent().getBooleanExtra("no_action_bar", false) && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /** Stores the secret under its key, turns its lock on and the others off, and closes this screen. */
    protected void saveSecret(String secretKey, String secret, String lockKey) {
        // commit writes synchronously, so the secret is stored before the lock is switched to it
        // and before any next screen reads it.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(secretKey, secret).commit();
        ActivityHelper.useLock(this, lockKey);
        setResult(RESULT_OK);
        if (getIntent().getBooleanExtra("IS_RESET", false)) {
            // CLEAR_TOP returns to an AuthByFingerPrint already in the task and closes the screens
            // above it, instead of stacking a second one.
            startActivity(new Intent(this, AuthByFingerPrint.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
