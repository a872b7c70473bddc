/*
 * Click handler that writes the "pref_show_info" flag as true to the default shared preferences
 * and then dismisses the main screen's alertDialog. Both steps run only while the activity is not
 * finishing and the dialog exists.
 */
package app.ads;

import android.preference.PreferenceManager;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.MainActivity;

public class MainPreferenceDismissListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainPreferenceDismissListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (!mainActivity.isFinishing()) {
            if (mainActivity.alertDialog != null) {
                // commit writes the flag synchronously, so it is saved before the dialog closes.
                PreferenceManager.getDefaultSharedPreferences(mainActivity).edit().putBoolean("pref_show_info", true).commit();
                mainActivity.alertDialog.dismiss();
            }
        }
    }
}
