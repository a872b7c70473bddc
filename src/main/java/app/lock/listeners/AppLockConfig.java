/*
 * Collects the lock settings stored in preferences into one Serializable object: lock type,
 * password, pattern, vibrate flag, and a Theme parsed from stored JSON with Gson. Orientation,
 * unlock message and attempt limit are fixed values rather than read from preferences.
 */
package app.lock.listeners;

import android.content.Context;

import app.ads.helpers.ActivityHelper;
import com.google.gson.Gson;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.model.Theme;

import java.io.Serializable;

public class AppLockConfig implements Serializable {
    public int lockType;
    public String orientation;
    public String unlockMessage;
    public String password;
    public String pattern;
    public Theme theme;
    public Boolean vibrate;
    public int maxAttempts;

    public AppLockConfig(Context context){
        ActivityHelper prefs = new ActivityHelper(context);
        lockType = prefs.getLockType();
        orientation = "portrait";
        unlockMessage = "Enter password to unlock";
        password = prefs.getString(R.string.pref_key_password);
        // Gson returns null for a null JSON string, so theme may be null when no theme has been
        // saved.
        theme = new Gson().fromJson(prefs.getString(R.string.pref_theme), Theme.class);
        vibrate = prefs.getBoolean(R.string.pref_key_vibrate, false);
        password = prefs.getString(R.string.pref_key_password);
        pattern = prefs.getString(R.string.pref_key_pattern);
        // Fixed limit of 3, not read from preferences.
        maxAttempts = 3;
    }
}
