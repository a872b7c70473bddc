/* Stand-in for com.andrognito.pinlockview (not served): a working 0-9 PIN pad that reports the digits typed. */
package com.andrognito.pinlockview;

public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
