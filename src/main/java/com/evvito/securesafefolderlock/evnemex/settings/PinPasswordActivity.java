/*
 * Collects a new 4-digit PIN in two passes through one PinLockView, with firstPin as the only
 * state between the passes. onComplete fires when the fourth digit is entered. The first call
 * stores the PIN; the second compares and either saves it through saveSecret or clears firstPin to
 * start over.
 */
package com.evvito.securesafefolderlock.evnemex.settings;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.evvito.securesafefolderlock.evnemex.R;

import app.ads.helpers.ActivityHelper;

/** Sets a 4-digit PIN: entered twice, saved when both match. */
public class PinPasswordActivity extends SecretSetupActivity implements PinLockListener {
    public PinLockView pinLockView;
    public TextView promptText;
    private String firstPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pin);
        promptText = findViewById(R.id.secret_prompt);
        promptText.setText(R.string.enter_new_pin);
        pinLockView = findViewById(R.id.pin_pad);
        pinLockView.attachIndicatorDots((IndicatorDots) findViewById(R.id.pin_dots));
        // onComplete fires as soon as this many digits have been entered.
        pinLockView.setPinLength(4);
        pinLockView.setPinLockListener(this);
    }

    @Override
    public void onComplete(String pin) {
        // Clears the pad and the dots at once, so the next pass starts empty whatever the outcome.
        pinLockView.resetPinLockView();
        if (firstPin == null) {
            firstPin = pin;
            promptText.setText(R.string.confirm_pin);
        } else if (firstPin.equals(pin)) {
            saveSecret(ActivityHelper.KEY_PIN, pin, ActivityHelper.KEY_PIN_LOCK);
        } else {
            // A mismatch, such as 1234 then 1243, discards both entries, so the next entry counts
            // as the first again.
            firstPin = null;
            promptText.setText(R.string.enter_new_pin);
            Toast.makeText(this, R.string.pins_differ, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
    }
}
