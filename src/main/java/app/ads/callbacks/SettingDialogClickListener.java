/*
 * Handles the cancel action of the settings dialog. It closes the dialog, unchecks the custom call
 * switch and saves the setting as disabled, so the switch and the stored value agree.
 */
package app.ads.callbacks;

import android.view.View;

import app.ads.helpers.ActivityHelper;
import com.evvito.securesafefolderlock.evnemex.settings.SettingNextActivity;

public class SettingDialogClickListener implements View.OnClickListener {

    private final SettingNextActivity activity;

    public SettingDialogClickListener(SettingNextActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.customCallSwitch.setChecked(false);
        ActivityHelper.setCustomCallEnabled(activity, false);
    }
}
