/* Stand-in for com.andrognito.pinlockview (not served): a working 0-9 PIN pad that reports the digits typed. */
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

/** Four rows of keys: 1-9, then delete, 0. */
public class PinLockView extends LinearLayout {
    private final StringBuilder pin = new StringBuilder();
    private final Button[] digitKeys = new Button[10];
    private PinLockListener listener;
    private IndicatorDots indicatorDots;
    private int pinLength = 4;

    public PinLockView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes such as pinLength and keypadTextColor go unread here, while the library's
     * PinLockView takes them from attrs.
     */
    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "DEL"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER);
                addView(row);
            }
            Button key = new Button(context);
            final String label = keys[i];
            key.setText(label);
            key.setVisibility(label.isEmpty() ? INVISIBLE : VISIBLE);
            if (label.equals("DEL")) {
                key.setOnClickListener(v -> deleteDigit());
            } else if (!label.isEmpty()) {
                digitKeys[Integer.parseInt(label)] = key;
                key.setOnClickListener(v -> typeDigit(label));
            }
            row.addView(key, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public Button getDigitKey(int digit) {
        return digitKeys[digit];
    }

    private void typeDigit(String digit) {
        if (pin.length() >= pinLength) return;
        pin.append(digit);
        changed();
        if (pin.length() == pinLength && listener != null) listener.onComplete(pin.toString());
    }

    private void deleteDigit() {
        if (pin.length() == 0) return;
        pin.deleteCharAt(pin.length() - 1);
        changed();
        if (pin.length() == 0 && listener != null) listener.onEmpty();
    }

    private void changed() {
        if (indicatorDots != null) indicatorDots.update(pinLength, pin.length());
        if (listener != null) listener.onPinChange(pin.length(), pin.toString());
    }

    public void attachIndicatorDots(IndicatorDots dots) {
        indicatorDots = dots;
        dots.update(pinLength, pin.length());
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        if (indicatorDots != null) indicatorDots.update(pinLength, pin.length());
    }

    public void setTextColor(int color) {
        for (Button key : digitKeys) key.setTextColor(color);
    }

    public void resetPinLockView() {
        pin.setLength(0);
        if (indicatorDots != null) indicatorDots.update(pinLength, 0);
    }
}
