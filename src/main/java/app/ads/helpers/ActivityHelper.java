/*
 * Wraps the default shared preferences in two ways: instance methods address keys by string
 * resource id and stage writes on one editor, while static methods use the fixed key constants and
 * commit each change at once. Instance puts are saved only when commit or apply is called on the
 * same object, since separate instances stage on separate editors. The setup flow writes the
 * secrets and the exclusive lock flags, and the lock screens read them back through the static
 * checks.
 */
package app.ads.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.evvito.securesafefolderlock.evnemex.R;

/**
 * The app's settings in the default shared preferences: keys are string resources, plus the
 * lock secrets and flags that the setup screens write and the lock screens read.
 */
public class ActivityHelper {
    public static final String KEY_PASSWORD = "pref_password";
    public static final String KEY_PIN = "pref_pin_code_lock";
    public static final String KEY_PATTERN = "pref_key_pattern";
    public static final String KEY_PASSWORD_LOCK = "pref_password_lock";
    public static final String KEY_PIN_LOCK = "pref_pin_lock";
    public static final String KEY_PATTERN_LOCK = "pref_pattern_lock";
    public static final String KEY_FINGERPRINT_LOCK = "pref_fingerprint_lock";
    public static final String KEY_INTRUDER_SELFIE = "pref_intruder_selfie";
    public static final String KEY_CUSTOM_CALL = "pref_custom_call";

    private final Context context;
    private final SharedPreferences prefs;
    /**
     * Made once per instance, so chained putX calls pile up until commit or apply.
     */
    private final SharedPreferences.Editor editor;

    public ActivityHelper(Context context) {
        this.context = context;
        prefs = prefs(context);
        editor = prefs.edit();
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(int keyRes) {
        // Null when the key is absent, so a caller can tell an unset value from a stored one.
        return prefs.getString(context.getString(keyRes), null);
    }

    public int getInt(int keyRes, int defValue) {
        return prefs.getInt(context.getString(keyRes), defValue);
    }

    public boolean getBoolean(int keyRes, boolean defValue) {
        return prefs.getBoolean(context.getString(keyRes), defValue);
    }

    /** Null when the setting was never written. */
    public Boolean getBoolean(int keyRes) {
        String key = context.getString(keyRes);
        // contains is checked first because getBoolean alone can't tell an unset key from a stored
        // false: a never-written key gives null, a stored false gives false.
        return prefs.contains(key) ? prefs.getBoolean(key, false) : null;
    }

    public ActivityHelper putString(int keyRes, String value) {
        editor.putString(context.getString(keyRes), value);
        return this;
    }

    public ActivityHelper putBoolean(int keyRes, boolean value) {
        editor.putBoolean(context.getString(keyRes), value);
        return this;
    }

    public ActivityHelper putInt(int keyRes, int value) {
        editor.putInt(context.getString(keyRes), value);
        return this;
    }

    /**
     * commit writes synchronously and reports success; apply below returns at once, writes in the
     * background and gives no result.
     */
    public boolean commit() {
        return editor.commit();
    }

    public void apply() {
        editor.apply();
    }

    public void setFaceDownEnabled(boolean enabled) {
        // Commits at once, which also saves any puts staged earlier on this instance.
        putBoolean(R.string.pref_is_face_down_enable, enabled).commit();
    }

    public boolean isFaceDownEnabled(boolean defValue) {
        return getBoolean(R.string.pref_is_face_down_enable, defValue);
    }

    /** The app lock uses the vault's password or pattern: 1 when a pattern is set, else 0 (password). */
    public int getLockType() {
        // Any non-empty stored value under the pattern key yields 1; null or an empty string
        // yields 0.
        return TextUtils.isEmpty(getString(R.string.pref_key_pattern)) ? 0 : 1;
    }

    /** True until the app lock has been set up, that is until its pattern is stored. */
    public boolean needsAppLockSetup() {
        return TextUtils.isEmpty(getString(R.string.pref_key_pattern));
    }

    /** Installs and removals are not tracked until the app lock is set up. */
    public boolean shouldSkipPackageEvents() {
        return needsAppLockSetup();
    }

    public static boolean isPasswordSet(Context context) {
        // An empty stored password counts as not set, while the PIN and pattern checks below test
        // only for null, so an empty string counts as set there.
        return !TextUtils.isEmpty(prefs(context).getString(KEY_PASSWORD, null));
    }

    public static boolean isPinSet(Context context) {
        return prefs(context).getString(KEY_PIN, null) != null;
    }

    public static boolean isPatternSet(Context context) {
        return prefs(context).getString(KEY_PATTERN, null) != null;
    }

    public static boolean isSetupComplete(Context context) {
        // Any one of the three secrets is enough for setup to count as complete.
        return isPasswordSet(context) || isPinSet(context) || isPatternSet(context);
    }

    public static boolean isPasswordLockEnabled(Context context) {
        return prefs(context).getBoolean(KEY_PASSWORD_LOCK, false);
    }

    public static boolean isPinLockEnabled(Context context) {
        return prefs(context).getBoolean(KEY_PIN_LOCK, false);
    }

    public static boolean isPatternLockEnabled(Context context) {
        return prefs(context).getBoolean(KEY_PATTERN_LOCK, false);
    }

    /** Makes the given lock flag (password, PIN or pattern) the only one on. */
    public static void useLock(Context context, String lockKey) {
        // Each flag is written as whether its key equals lockKey, so useLock(ctx, KEY_PIN_LOCK)
        // stores password false, PIN true, pattern false; a key other than the three turns all of
        // them off. All three writes go in one commit.
        prefs(context).edit()
                .putBoolean(KEY_PASSWORD_LOCK, KEY_PASSWORD_LOCK.equals(lockKey))
                .putBoolean(KEY_PIN_LOCK, KEY_PIN_LOCK.equals(lockKey))
                .putBoolean(KEY_PATTERN_LOCK, KEY_PATTERN_LOCK.equals(lockKey))
                .commit();
    }

    public static boolean isFingerprintLockEnabled(Context context) {
        return prefs(context).getBoolean(KEY_FINGERPRINT_LOCK, false);
    }

    public static void setFingerprintLockEnabled(Context context, boolean enabled) {
        // Each static setter commits synchronously on the calling thread.
        prefs(context).edit().putBoolean(KEY_FINGERPRINT_LOCK, enabled).commit();
    }

    public static boolean isIntruderSelfieEnabled(Context context) {
        return prefs(context).getBoolean(KEY_INTRUDER_SELFIE, false);
    }

    public static void setIntruderSelfieEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_INTRUDER_SELFIE, enabled).commit();
    }

    /** The "magic" launcher: the launcher icon is hidden and the vault opens from the dialer. */
    public static boolean isCustomCallEnabled(Context context) {
        return prefs(context).getBoolean(KEY_CUSTOM_CALL, false);
    }

    public static void setCustomCallEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_CUSTOM_CALL, enabled).commit();
    }

    /** Nothing here sells the pro version, so nothing writes this flag. */
    public static boolean isPro(Context context) {
        return prefs(context).getBoolean("pref_is_pro", false);
    }
}
