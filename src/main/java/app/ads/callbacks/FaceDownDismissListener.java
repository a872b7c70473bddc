/*
 * Closes the face-down option dialog and resets the three option buttons to the saved face-down
 * type, so the buttons again show the stored type once the dialog is gone.
 */
package app.ads.callbacks;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.FaceDownLockActivity;

public class FaceDownDismissListener implements View.OnClickListener {
    public final FaceDownLockActivity activity;

    public FaceDownDismissListener(FaceDownLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, then the buttons are set from the type read from prefs. A
        // value of 0 checks radioFirst, 1 checks radioSecond and 2 checks radioThird; any other
        // value leaves all three as they were.
        activity.alertDialog.dismiss();
        // Restore the option buttons to the saved face-down type
        if (activity.prefs.getInt(R.string.pref_face_down_type, 0) == 0) {
            activity.radioFirst.setChecked(
                    true);
            activity.radioSecond.setChecked(
                    false);
            activity.radioThird.setChecked(
                    false);
        } else if (activity.prefs.getInt(R.string.pref_face_down_type, 0) == 1) {
            activity.radioSecond.setChecked(
                    true);
            activity.radioThird.setChecked(
                    false);
            activity.radioFirst.setChecked(
                    false);
        } else if (activity.prefs.getInt(R.string.pref_face_down_type, 0) == 2) {
            activity.radioThird.setChecked(
                    true);
            activity.radioSecond.setChecked(
                    false);
            activity.radioFirst.setChecked(
                    false);
        }
    }
}
