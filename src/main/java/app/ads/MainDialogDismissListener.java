/*
 * Click handler with the same checks as MainDialogCloseListener. It dismisses
 * mainActivity.alertDialog only while the activity is not finishing and the dialog field is
 * non-null.
 */
package app.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.MainActivity;

public class MainDialogDismissListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainDialogDismissListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (!mainActivity.isFinishing()) {
            if (mainActivity.alertDialog != null) {
                mainActivity.alertDialog.dismiss();
            }
        }
    }
}
