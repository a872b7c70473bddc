/*
 * Takes a text password typed twice and passes it to the inherited saveSecret only when the first
 * entry is not blank and both entries match exactly. Otherwise it sets an error on the field at
 * fault and stores nothing.
 */
package com.evvito.securesafefolderlock.evnemex.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evvito.securesafefolderlock.evnemex.R;

import app.ads.helpers.ActivityHelper;

/** Sets the vault's text password: typed twice, saved when both match. */
public class SetPasswordActivity extends SecretSetupActivity {
    public EditText passwordEdit;
    public EditText confirmEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        passwordEdit = findViewById(R.id.new_password);
        confirmEdit = findViewById(R.id.confirm_password);
        findViewById(R.id.save_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePassword();
            }
        });
    }

    public void savePassword() {
        String password = passwordEdit.getText().toString();
        // Blankness is tested on the trimmed text, but the untrimmed text is compared and saved.
        // So "ab " and "ab" count as different passwords.
        if (password.trim().isEmpty()) {
            // Only one error is set per tap: an empty first field hides any mismatch with the
            // confirmation.
            passwordEdit.setError(getString(R.string.empty_password));
        } else if (!password.equals(confirmEdit.getText().toString())) {
            confirmEdit.setError(getString(R.string.passwords_differ));
        } else {
            saveSecret(ActivityHelper.KEY_PASSWORD, password, ActivityHelper.KEY_PASSWORD_LOCK);
        }
    }
}
