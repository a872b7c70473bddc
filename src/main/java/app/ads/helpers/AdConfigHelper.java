/*
 * Stores the chosen interstitial network under a fixed key and reads it back, giving an empty
 * string when none was saved; instance reads go through ActivityHelper by resource key.
 */
package app.ads.helpers;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the interstitial network ("admob", "admob_admanger", "fb") that remote config chose, so
 * the back and exit paths show an ad of the same network.
 */
public class AdConfigHelper {
    public static final String KEY_INTERSTITIAL = "pref_interstitial_type";
    private final ActivityHelper prefs;

    public AdConfigHelper(Context context) {
        prefs = new ActivityHelper(context);
    }

    public String getPreferenceValue(int keyRes) {
        return prefs.getString(keyRes);
    }

    public static void setInterstitialType(Context context, String type) {
        // apply saves in the background, but the in-memory preferences change at once, so a read
        // right after in this process already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_INTERSTITIAL, type).apply();
    }

    public static String getAdNetwork(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_INTERSTITIAL, "");
    }
}
