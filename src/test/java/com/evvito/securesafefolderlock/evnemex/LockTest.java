/*
 * Drives lock setup and unlocking through real activities. The first run goes from the index to
 * the password screen, then the security question, then the lock screen, then home. Each step is
 * launched from the Intent the previous screen started, so the chain follows the app's own
 * navigation. PIN and pattern setup need the same entry twice. The lock screen opens by password,
 * PIN, pattern or a shadow fingerprint, and recovery checks the security answer before a new PIN
 * is set. Where a test skips setup, it writes the secret and the answer straight into default
 * shared preferences.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Spinner;

import com.andrognito.pinlockview.PinLockView;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;
import com.evvito.securesafefolderlock.evnemex.settings.PatternPasswordActivity;
import com.evvito.securesafefolderlock.evnemex.settings.PinPasswordActivity;
import com.evvito.securesafefolderlock.evnemex.settings.RecoverySecurityLockActivity;
import com.evvito.securesafefolderlock.evnemex.settings.SetPasswordActivity;
import com.evvito.securesafefolderlock.evnemex.settings.SetupSecurityQuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.evvito.securesafefolderlock.evnemex.Screens.draw;
import static com.evvito.securesafefolderlock.evnemex.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set the password, PIN or pattern and the security question; unlock; recover a forgotten secret. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noAdLeftOver() {
        // The lock screen keeps its interstitial in a static field, so it is cleared before each
        // test.
        AuthByFingerPrint.adManagerInterstitial = null;
    }

    /**
     * setup() takes the activity through create, start, resume and visible. Idling two seconds
     * afterwards runs delayed main-looper tasks posted during startup before the test touches the
     * screen.
     */
    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /**
     * Takes the next started intent from the shadow's queue, so each call consumes one. The
     * assertion fails with a message instead of a later NullPointerException.
     */
    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return intent;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Writes the question and the answer with commit(), so a screen launched right after sees
     * them.
     */
    private void setAnswer(String answer) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("preference_security_question", "In which city were you born?")
                .putString("preference_security_answer", answer).commit();
    }

    /**
     * Stores the secret under secretKey, turns on lockKey, and always sets the answer "Paris" for
     * the recovery tests.
     */
    private void lockWith(String secretKey, String secret, String lockKey) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(secretKey, secret).putBoolean(lockKey, true).commit();
        setAnswer("Paris");
    }

    /**
     * Idles first so that navigation posted by the unlock runs. A successful unlock must start
     * MainActivity with password_match set to true.
     */
    private static void assertOpensHome(AuthByFingerPrint lock) {
        idle();
        Intent home = next(lock);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("password_match", false));
    }


    /**
     * Each click on a digit key enters one digit, so a four-character string is one complete PIN
     * entry.
     */
    private static void typePin(PinLockView pad, String pin) {
        for (char digit : pin.toCharArray()) {
            pad.getDigitKey(digit - '0').performClick();
        }
    }

    @Test
    public void firstRunSetsPasswordThenQuestionThenTheLockScreenOpensTheVault() {
        IndexActivity index = launch(IndexActivity.class, null);
        // Continuing on the index starts the password screen for a result. That pending request is
        // read back to launch it.
        index.findViewById(R.id.txt_continue).performClick();
        idle();
        ShadowActivity.IntentForResult setup = shadowOf(index).getNextStartedActivityForResult();
        SetPasswordActivity password = launch(SetPasswordActivity.class, setup.intent);
        type(password, R.id.new_password, "open sesame");
        type(password, R.id.confirm_password, "open sesame");
        // Two matching passwords save and finish the password screen.
        password.findViewById(R.id.save_password).performClick();
        assertTrue(password.isFinishing());

        // The password screen's result code is handed back to the index as if it had finished,
        // which makes the index start the question screen.
        shadowOf(index).receiveResult(setup.intent, shadowOf(password).getResultCode(), null);
        SetupSecurityQuestionActivity question = launch(SetupSecurityQuestionActivity.class, next(index));
        ((Spinner) question.findViewById(R.id.question_spinner)).setSelection(1);
        // The answer is typed with surrounding spaces and stored trimmed as "Paris".
        type(question, R.id.answer, " Paris ");
        question.findViewById(R.id.save_answer).performClick();
        assertEquals("Paris", PreferenceManager.getDefaultSharedPreferences(app).getString("preference_security_answer", null));

        AuthByFingerPrint lock = launch(AuthByFingerPrint.class, next(question));
        type(lock, R.id.edit_text_password, "open sesame");
        lock.findViewById(R.id.button_check).performClick();
        assertOpensHome(lock);
    }

    @Test
    public void mismatchedOrEmptyPasswordsAreRefused() {
        SetPasswordActivity password = launch(SetPasswordActivity.class, new Intent(app, SetPasswordActivity.class));
        // Saving with both fields empty puts empty_password on the new-password field.
        password.findViewById(R.id.save_password).performClick();
        assertEquals(app.getString(R.string.empty_password), ((EditText) password.findViewById(R.id.new_password)).getError().toString());
        type(password, R.id.new_password, "one");
        type(password, R.id.confirm_password, "two");
        // Different entries put passwords_differ on the confirm field. The screen stays open and
        // no pref_password is stored.
        password.findViewById(R.id.save_password).performClick();
        assertEquals(app.getString(R.string.passwords_differ), ((EditText) password.findViewById(R.id.confirm_password)).getError().toString());
        assertFalse(password.isFinishing());
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("pref_password", null));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStaysLocked() {
        lockWith("pref_password", "right", "pref_password_lock");
        AuthByFingerPrint lock = launch(AuthByFingerPrint.class, null);
        type(lock, R.id.edit_text_password, "wrong");
        // A wrong password sets the enter_correct_password error on the field and starts no
        // screen.
        lock.findViewById(R.id.button_check).performClick();
        idle();
        assertEquals(app.getString(R.string.enter_correct_password), lock.passwordEdit.getError().toString());
        assertNull(shadowOf(lock).getNextStartedActivity());
    }

    @Test
    public void pinSetTwiceThenUnlocksAndAWrongPinDoesNot() {
        PinPasswordActivity setPin = launch(PinPasswordActivity.class, new Intent(app, PinPasswordActivity.class));
        typePin(setPin.pinLockView, "1234");
        // A second entry that differs from the first, 1234 then 9999, shows the pins_differ toast.
        // Two matching entries afterwards finish the screen.
        typePin(setPin.pinLockView, "9999");
        assertEquals(app.getString(R.string.pins_differ), ShadowToast.getTextOfLatestToast());
        typePin(setPin.pinLockView, "1234");
        typePin(setPin.pinLockView, "1234");
        assertTrue(setPin.isFinishing());
        setAnswer("Paris");

        AuthByFingerPrint lock = launch(AuthByFingerPrint.class, null);
        // 4321 starts nothing; the stored 1234 opens home.
        typePin(lock.pinLockView, "4321");
        idle();
        assertNull(shadowOf(lock).getNextStartedActivity());
        typePin(lock.pinLockView, "1234");
        assertOpensHome(lock);
    }

    @Test
    public void patternSetTwiceThenUnlocksAndAWrongPatternDoesNot() {
        PatternPasswordActivity setPattern = launch(PatternPasswordActivity.class, new Intent(app, PatternPasswordActivity.class));
        draw(setPattern.patternView, 0, 1, 2, 5);
        // Drawing the same path twice saves it; cells 0, 1, 2, 5 are stored as the digit string
        // "0125".
        draw(setPattern.patternView, 0, 1, 2, 5);
        assertTrue(setPattern.isFinishing());
        assertEquals("0125", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_key_pattern", null));
        setAnswer("Paris");

        AuthByFingerPrint lock = launch(AuthByFingerPrint.class, null);
        // Cells 0, 3, 6 differ from "0125" and start nothing, while redrawing 0, 1, 2, 5 opens
        // home.
        draw(lock.patternView, 0, 3, 6);
        idle();
        assertNull(shadowOf(lock).getNextStartedActivity());
        draw(lock.patternView, 0, 1, 2, 5);
        assertOpensHome(lock);
    }

    @Test
    public void aRecognisedFingerOpensTheVault() {
        lockWith("pref_password", "right", "pref_fingerprint_lock");
        // The shadow fingerprint manager needs the permission, detected hardware and at least one
        // enrolled finger before the lock screen is launched.
        shadowOf(app).grantPermissions("android.permission.USE_FINGERPRINT");
        FingerprintManager fingerprints = (FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager sensor = Shadow.extract(fingerprints);
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        AuthByFingerPrint lock = launch(AuthByFingerPrint.class, null);
        // authenticationSucceeds() reports success to the callback registered during launch. The
        // two-second idle then runs the work posted from it.
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertOpensHome(lock);
    }

    @Test
    public void forgotPinWithTheRightAnswerSetsANewPinThatUnlocks() {
        lockWith("pref_pin_code_lock", "1111", "pref_pin_lock");
        AuthByFingerPrint lock = launch(AuthByFingerPrint.class, null);
        lock.findViewById(R.id.txt_forgot_password).performClick();
        RecoverySecurityLockActivity recovery = launch(RecoverySecurityLockActivity.class, next(lock));
        // "Rome" is refused and starts nothing. "paris" is accepted against the stored "Paris", so
        // case does not block the match.
        type(recovery, R.id.answer, "Rome");
        recovery.findViewById(R.id.save_answer).performClick();
        assertNull(shadowOf(recovery).getNextStartedActivity());
        type(recovery, R.id.answer, "paris");
        recovery.findViewById(R.id.save_answer).performClick();

        PinPasswordActivity setPin = launch(PinPasswordActivity.class, next(recovery));
        typePin(setPin.pinLockView, "2468");
        typePin(setPin.pinLockView, "2468");
        // Entering 2468 twice sets the new PIN. The set-PIN screen then starts the lock screen,
        // which now opens on 2468.
        AuthByFingerPrint relock = launch(AuthByFingerPrint.class, next(setPin));
        typePin(relock.pinLockView, "2468");
        assertOpensHome(relock);
    }

    @Test
    public void backOnTheLockScreenReturnsToTheIndex() {
        lockWith("pref_password", "right", "pref_password_lock");
        AuthByFingerPrint lock = launch(AuthByFingerPrint.class, null);
        // Back on the lock screen starts the index and finishes the lock screen.
        lock.onBackPressed();
        assertEquals(IndexActivity.class.getName(), next(lock).getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }
}
