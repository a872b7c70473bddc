/*
 * Checks the typed password on the unlock screen against pref_password in the default shared
 * preferences. A match starts the home interstitial step. A mismatch can take an intruder photo,
 * counts the failure and shows an error on the field.
 */
package app.ads.callbacks;

import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import app.ads.helpers.ActivityHelper;

public class PasswordCheckClickListener implements View.OnClickListener {

    private final AuthByFingerPrint activity;

    public PasswordCheckClickListener(AuthByFingerPrint activity){
        this.activity = activity;
    }

    public void onClick(View view) {
        String password = this.activity.passwordEdit.getText().toString();
        // The comparison is exact and case-sensitive, because it uses String.equals.
        if (password.equals(PreferenceManager.getDefaultSharedPreferences(
                this.activity).getString("pref_password", ""))) {

            this.activity.remoteConfig.getString("interstitial_home");
            this.activity.showHomeInterstitial();

        } else {
            if (ActivityHelper.isIntruderSelfieEnabled(activity)) {
                // take a picture on a wrong password; camera errors are ignored
                try {
                    // camera is null when the activity holds none. Any exception from takePicture
                    // is swallowed, so the error message below is still shown.
                    Camera camera = this.activity.camera;
                    if (camera != null) {
                        camera.takePicture(null, null, this.activity.pictureCallback);
                    }
                } catch (Exception e) {
                }
            }
            // The counter alternates. The first failure leaves it at 1, and the second raises it
            // to 2, which is then reset to 0, so it never stays above 1.
            ++this.activity.failedAttempts;
            if (this.activity.failedAttempts > 1) {
                this.activity.failedAttempts = 0;
            }
            this.activity.passwordEdit.setError(
                    this.activity.getResources().getString(R.string.enter_correct_password));
        }
    }
}
