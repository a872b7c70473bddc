/*
 * Handles a pick in the face-down app list dialog. It saves face-down type 1 together with the
 * chosen app's package name. It then re-reads the type and checks the matching button among
 * radioFirst, radioSecond and radioThird, clearing the other two.
 */
package app.ads.callbacks;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.FaceDownLockActivity;

import java.util.ArrayList;

public class FaceDownAppPickerListener implements DialogInterface.OnClickListener {
    public final FaceDownLockActivity activity;
    public final ArrayList apps;
    public FaceDownAppPickerListener(FaceDownLockActivity activity, ArrayList apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dialog button clicks pass negative constants for which, so only a list row gets past
        // this check, and its index points into apps.
        if (which >= 0) {

            activity.prefs2.putInt(R.string.pref_face_down_type, 1).commit();
            Log.d("PREFERENCE", "onClick:1 " + activity.prefs2);
            // apps holds PackageInfo entries in dialog row order, so tapping row 2 stores the
            // packageName of apps.get(2).
            activity.prefs2.putString(R.string
                    .pref_face_down_string, ((PackageInfo) apps.get(which)).packageName).apply();

            // Sync the option buttons with the saved face-down type
            if (activity.prefs.getInt(R.string.pref_face_down_type, 0) == 0) {
                // The buttons follow the value read back from prefs, not the 1 just written
                // through prefs2. A stored value outside 0 to 2 changes no button.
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
            } else if (activity.prefs.getInt(R.string.pref_face_down_type, 0)
                    == 2) {
                activity.radioThird.setChecked(
                        true);
                activity.radioSecond.setChecked(
                        false);
                activity.radioFirst.setChecked(
                        false);
            }
        }
    }
}
