/*
 * Checks the typed answer against the stored security question and routes a correct answer
 * according to the intent's flags. onCreate shows only the question text and turns the save button
 * into a check button. checkAnswer does the comparison, starts the next screen and closes this
 * one.
 */
package com.evvito.securesafefolderlock.evnemex.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.appLock.ApplicationLockActivity;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.ActivityHelper;
import app.ads.helpers.AdConfigHelper;

/**
 * Forgot password, PIN or pattern: the stored security question is asked, and the right answer
 * opens the screen that sets a new secret of the same kind.
 */
public class RecoverySecurityLockActivity extends FaceDownDetectActivity {
    public EditText answerEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_question);
        // Only the stored question is shown, so the question picker is hidden.
        findViewById(R.id.question_spinner).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.question_text)).setText(
                new ActivityHelper(this).getString(R.string.preference_security_question));
        answerEdit = findViewById(R.id.answer);
        Button check = findViewById(R.id.save_answer);
        check.setText(R.string.check);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer();
            }
        });
    }

    public void checkAnswer() {
        String stored = new AdConfigHelper(this).getPreferenceValue(R.string.preference_security_answer);
        String typed = answerEdit.getText().toString().trim();
        // Both sides are trimmed and case is ignored, so a stored "Blue " matches a typed " blue".
        // With no stored answer, every try fails.
        if (stored == null || !stored.trim().equalsIgnoreCase(typed)) {
            answerEdit.setError(getString(R.string.wrong_answer));
            return;
        }
        // The pin flag wins over the pattern flag, and the password screen is the fallback when
        // neither is set.
        Class<?> setter = getIntent().getBooleanExtra("pin", false) ? PinPasswordActivity.class
                : getIntent().getBooleanExtra("pattern", false) ? PatternPasswordActivity.class
                : SetPasswordActivity.class;
        // An app-lock reset takes precedence over the chosen setter and opens
        // ApplicationLockActivity in change mode instead.
        if (getIntent().getBooleanExtra("reset_applock_password", false)) {
            startActivity(new Intent(this, ApplicationLockActivity.class).putExtra("ACTION", "ACTION_CHANGE"));
            finish();
            return;
        }
        // IS_RESET is passed on so that SecretSetupActivity knows whether to open a fresh lock
        // screen after saving.
        startActivity(new Intent(this, setter).putExtra("IS_RESET", getIntent().getBooleanExtra("IS_RESET", false)));
        finish();
    }
}
