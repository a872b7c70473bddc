/*
 * Handles backing out of the uninstall-protection dialog without enabling protection. It closes
 * the activity's dialog and unchecks the switch passed in, so the switch does not stay on.
 */
package app.ads.callbacks;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.evvito.securesafefolderlock.evnemex.settings.UninstallProtectionActivity;

public class SwitchDismissClickListener implements View.OnClickListener {

    private final UninstallProtectionActivity activity;
    private final SwitchCompat switchCompat;

    public SwitchDismissClickListener(UninstallProtectionActivity activity, SwitchCompat switchCompat){
        this.activity = activity;
        this.switchCompat = switchCompat;
    }
    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
        //turn off switch
        switchCompat.setChecked(false);
    }
}
