/*
 * Click handler that dismisses the main screen's alertDialog, skipping the call when the activity
 * is finishing or no dialog has been created.
 */
package app.ads;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.MainActivity;

public class MainDialogCloseListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public MainDialogCloseListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    @Override
    public void onClick(View w) {
        if (!mainActivity.isFinishing()) {
            if (mainActivity.alertDialog != null) {
                mainActivity.alertDialog.dismiss();
            }
        }
    }
}
