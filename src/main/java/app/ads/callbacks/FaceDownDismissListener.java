package app.ads.callbacks;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.FaceDownLockActivity;

/**
 * Closes the URL dialog without saving anything and puts the buttons back to the stored type.
 */
public class FaceDownDismissListener implements View.OnClickListener {
    public final FaceDownLockActivity activity;

    public FaceDownDismissListener(FaceDownLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.urlDialog.dismiss();
        // Restore the option buttons to the saved face-down type
        if (activity.preferences.getInt(R.string.pref_face_down_type, 0) == 0) {
            activity.defaultOption.setChecked(
                    true);
            activity.appOption.setChecked(
                    false);
            activity.urlOption.setChecked(
                    false);
        } else if (activity.preferences.getInt(R.string.pref_face_down_type, 0) == 1) {
            activity.appOption.setChecked(
                    true);
            activity.urlOption.setChecked(
                    false);
            activity.defaultOption.setChecked(
                    false);
        } else if (activity.preferences.getInt(R.string.pref_face_down_type, 0) == 2) {
            activity.urlOption.setChecked(
                    true);
            activity.appOption.setChecked(
                    false);
            activity.defaultOption.setChecked(
                    false);
        }
    }
}
