/*
 * When tapped in the settings dialog, hides the app from the launcher. It disables the launcher
 * alias and asks the launcher to remove the home screen shortcut. It then records that no shortcut
 * exists and turns the custom call option on through both the switch and
 * ActivityHelper.setCustomCallEnabled.
 */
package app.ads.callbacks;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.IndexActivity;
import com.evvito.securesafefolderlock.evnemex.settings.SettingNextActivity;
import app.ads.helpers.ActivityHelper;

import java.util.Objects;

public class RemoveShortcutClickListener implements View.OnClickListener {
    public final SettingNextActivity activity;
    public final PackageManager packageManager;
    public RemoveShortcutClickListener(SettingNextActivity activity,
                                       PackageManager packageManager) {
        this.activity = activity;
        this.packageManager = packageManager;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();

        // Disable the launcher alias so the app icon disappears
        ComponentName compName = new ComponentName(activity, activity.getPackageName() + ".MainActivityAlias");
        // DONT_KILL_APP keeps the running process alive while the alias is disabled. The alias
        // name is the package name plus ".MainActivityAlias".
        packageManager.setComponentEnabledSetting(
                compName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
        );

        Intent ia = new Intent(Objects.requireNonNull(activity).
                getApplicationContext(), IndexActivity.class);
        ia.setAction(Intent.ACTION_MAIN);

        Intent i = new Intent();
        // The launcher looks for a shortcut carrying this intent and this name, so both must match
        // the shortcut that is to be removed.
        i.putExtra(Intent.EXTRA_SHORTCUT_INTENT, ia);
        i.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Secret Folder");

        i.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
        activity.getApplicationContext().sendBroadcast(i);

        // commit writes the flag synchronously before the switch and custom call setting are
        // changed.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref_app_shortcut", false).commit();

        activity.customCallSwitch.setChecked(true);
        ActivityHelper.setCustomCallEnabled(activity, true);

    }
}
