/*
 * Confirms the URL entered in the face-down dialog. A non-empty input that is a web URL is saved
 * as face-down type 2 together with its text; the option buttons are then synced from the stored
 * type and the dialog closes. Any other input keeps the dialog open and shows a short toast.
 */
package app.ads.callbacks;

import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.FaceDownLockActivity;

public class FaceDownUrlClickListener implements View.OnClickListener {
    public final FaceDownLockActivity activity;
    public final EditText urlInput;
    public FaceDownUrlClickListener(FaceDownLockActivity activity, EditText urlInput) {
        this.activity = activity;
        this.urlInput = urlInput;
    }


    @Override
    public void onClick(View v) {
        // matches() needs the whole text to fit Patterns.WEB_URL, so "example.com" passes while
        // "go to example.com" fails. The isEmpty check turns away blank input first.
        if (!TextUtils.isEmpty(urlInput
                .getText()) && Patterns.WEB_URL.matcher(urlInput
                .getText()).matches()) {

            activity.prefs2.putInt(R.string.pref_face_down_type, 2).commit();
            Log.d("PREFERENCE", "onClick:2 " + activity.prefs2);
            Log.e("TAG111:::", "onClick:111 " + urlInput
                    .getText().toString());
            // The text is stored exactly as typed, with no scheme added and no trimming.
            activity.prefs2.putString(R.string.pref_face_down_string, urlInput
                    .getText().toString()).apply();
            // Sync the option buttons with the saved face-down type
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
            } else if (activity.prefs.getInt(R.string.pref_face_down_type, 0)
                    == 2) {
                activity.radioThird.setChecked(
                        true);
                activity.radioSecond.setChecked(
                        false);
                activity.radioFirst.setChecked(
                        false);
            }



            // The dialog closes only on valid input, and the return keeps the toast below from
            // showing after a save.
            activity.alertDialog.dismiss();
            return;

        }
        Toast.makeText(activity, "Please enter valid URL", Toast.LENGTH_SHORT).show();
    }
}
