/*
 * Handles the confirm button of the uninstall-protection dialog. It closes the dialog and opens
 * the system screen that asks the user to activate the activity's device admin component, with the
 * info string shown as the explanation.
 */
package app.ads.callbacks;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.UninstallProtectionActivity;

public class DeviceAdminClickListener implements View.OnClickListener{

    private final UninstallProtectionActivity activity;

    public DeviceAdminClickListener(UninstallProtectionActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        // Launch the activity to have the user enable our admin.
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                activity.deviceAdmin);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                activity.getString(R.string.info));
        // The system returns the user's choice to the activity's onActivityResult with request
        // code 1.
        activity.startActivityForResult(intent, 1);
    }
}
