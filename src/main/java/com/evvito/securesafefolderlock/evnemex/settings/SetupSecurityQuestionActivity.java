/*
 * Stores the spinner's chosen question and a trimmed, non-empty answer in preferences, then
 * decides where to go next. The save button runs saveAnswer. An empty answer only sets an error
 * and leaves the screen open. Without the from_settings extra, the next screen is
 * AuthByFingerPrint if any lock type is enabled, else MainActivity. After every successful save
 * the activity finishes. At start a remote-config fetch is begun, with a listener that is handed
 * this activity.
 */
package com.evvito.securesafefolderlock.evnemex.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.evvito.securesafefolderlock.evnemex.MainActivity;
import com.evvito.securesafefolderlock.evnemex.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.callbacks.SetupAdsConfigListener;
import app.ads.helpers.ActivityHelper;
import app.ads.helpers.FacebookAdHelper;

/**
 * Chooses the security question and its answer, which unlock a reset of a forgotten secret.
 * From settings it just closes; otherwise the lock screen comes next, or home when no lock is on.
 */
public class SetupSecurityQuestionActivity extends FaceDownDetectActivity {
    public FirebaseRemoteConfig remoteConfig;
    public Spinner questionSpinner;
    public EditText answerEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_question);
        // The no_action_bar extra hides the bar only when one exists, so a theme without an action
        // bar does not lead to a null dereference.
        if (getIntent().getBooleanExtra("no_action_bar", false) && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new SetupAdsConfigListener(this));
        questionSpinner = findViewById(R.id.question_spinner);
        answerEdit = findViewById(R.id.answer);
        findViewById(R.id.save_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAnswer();
            }
        });
    }

    public void saveAnswer() {
        // Trimming happens before the empty check and before storing, so an answer of only spaces
        // is rejected and stored answers never keep leading or trailing spaces.
        String answer = answerEdit.getText().toString().trim();
        if (answer.isEmpty()) {
            answerEdit.setError(getString(R.string.empty_answer));
            return;
        }
        // The question text and the answer go into one editor and are committed together.
        new ActivityHelper(this)
                .putString(R.string.preference_security_question, questionSpinner.getSelectedItem().toString())
                .putString(R.string.preference_security_answer, answer)
                .commit();
        if (!getIntent().getBooleanExtra("from_settings", false)) {
            // Any one of password, PIN, pattern or fingerprint lock being on counts as locked.
            boolean locked = ActivityHelper.isPasswordLockEnabled(this) || ActivityHelper.isPinLockEnabled(this)
                    || ActivityHelper.isPatternLockEnabled(this) || ActivityHelper.isFingerprintLockEnabled(this);
            startActivity(new Intent(this, locked ? AuthByFingerPrint.class : MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
        }
        finish();
    }
}
