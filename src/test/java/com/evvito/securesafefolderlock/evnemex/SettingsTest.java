/*
 * Robolectric tests of the settings screens: each starts SettingNextActivity or a sub-screen, acts
 * on its views, then checks shared preferences, the package manager, the device policy manager,
 * started intents or posted notifications. Preferences are written with commit() before a screen
 * starts so it reads them when created. Sub-screen results are passed back by hand: the test
 * starts the child with the intent the parent launched, drives it, then feeds its result code to
 * the parent with receiveResult.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.andrognito.pinlockview.PinLockView;
import com.evvito.securesafefolderlock.evnemex.receiver.MyFirebaseMessengingService;
import com.evvito.securesafefolderlock.evnemex.receiver.UninstallAdminReceiver;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;
import com.evvito.securesafefolderlock.evnemex.settings.CustomCallTutorialActivity;
import com.evvito.securesafefolderlock.evnemex.settings.FaceDownLockActivity;
import com.evvito.securesafefolderlock.evnemex.settings.PinPasswordActivity;
import com.evvito.securesafefolderlock.evnemex.settings.SetPasswordActivity;
import com.evvito.securesafefolderlock.evnemex.settings.SettingNextActivity;
import com.evvito.securesafefolderlock.evnemex.settings.SetupSecurityQuestionActivity;
import com.evvito.securesafefolderlock.evnemex.settings.UninstallProtectionActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.evvito.securesafefolderlock.evnemex.Screens.idle;
import static com.evvito.securesafefolderlock.evnemex.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: lock type, fingerprint, security question, hidden icon and dial code, face down, uninstall protection, push. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * The launcher alias that the hide-icon setting disables and enables again; the tests read its
     * enabled state.
     */
    private final ComponentName alias = new ComponentName(RuntimeEnvironment.getApplication(),
            "com.evvito.securesafefolderlock.evnemex.MainActivityAlias");

    private SettingNextActivity settings(int category) {
        // The "category" extra picks the section the screen shows; the tests use 1 for security
        // and 3 for hide app.
        return start(SettingNextActivity.class, new Intent(app, SettingNextActivity.class).putExtra("category", category));
    }

    /** A tap as the user makes it: the switch's listeners act only while it is pressed. */
    private static void tap(View view) {
        // Pressed is cleared again afterwards so later code-driven changes, such as the test's own
        // setChecked calls, are not taken as taps.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    private static void typePin(PinLockView pad, String pin) {
        // Each character must be a digit: digit - '0' turns '2' into key index 2, while any other
        // character gives an index outside 0–9.
        for (char digit : pin.toCharArray()) pad.getDigitKey(digit - '0').performClick();
    }

    private static void assertShown(boolean shown, SettingNextActivity screen, int... ids) {
        for (int id : ids) {
            // The entry name is the failure message, so a failing check names the view; isShown is
            // false also when any parent is hidden.
            assertEquals(screen.getResources().getResourceEntryName(id), shown, screen.findViewById(id).isShown());
        }
    }

    @Test
    public void theSecurityAndHideAppCardsEachShowOnlyTheirOwnSection() {
        // Category 1 must show these security rows and hide the hide-app ones; category 3 the
        // reverse, and the general rows stay hidden in both.
        int[] security = {R.id.text_view_security, R.id.switch_password, R.id.switch_pin, R.id.switch_pattern,
                R.id.txtChangeP, R.id.textRecoverySecurityLock};
        int[] hideApp = {R.id.text_view_magic, R.id.custom_call_switch, R.id.customCallText, R.id.customCallText2};
        int[] neither = {R.id.text_view_features, R.id.text_view_privacy, R.id.text_view_privacy_policy};
        SettingNextActivity screen = settings(1);
        assertShown(true, screen, security);
        assertShown(false, screen, hideApp);
        assertShown(false, screen, neither);
        screen = settings(3);
        assertShown(true, screen, hideApp);
        assertShown(false, screen, security);
        assertShown(false, screen, neither);
    }

    @Test
    public void choosingPinOpensItsSetupAndOnlyThePinLockIsThenOn() {
        // Starts with the password lock on, so the test also proves that choosing PIN turns it
        // off.
        prefs.edit().putString("pref_password", "secret").putBoolean("pref_password_lock", true).commit();
        // The controller is kept so the same screen can later be paused and resumed.
        org.robolectric.android.controller.ActivityController<SettingNextActivity> controller =
                Robolectric.buildActivity(SettingNextActivity.class, new Intent(app, SettingNextActivity.class).putExtra("category", 1)).setup();
        SettingNextActivity security = controller.get();
        tap(security.pinSwitch);
        // The PIN switch must start the PIN setup for a result with request code 200.
        ShadowActivity.IntentForResult setup = shadowOf(security).getNextStartedActivityForResult();
        assertEquals(200, setup.requestCode);
        PinPasswordActivity pin = start(PinPasswordActivity.class, setup.intent);
        // The same PIN goes in twice, to set it and to confirm it, before the setup screen holds
        // its result code.
        typePin(pin.pinLockView, "2468");
        typePin(pin.pinLockView, "2468");
        // Delivers the setup screen's own result code back to settings, as the system would on
        // return.
        shadowOf(security).receiveResult(setup.intent, shadowOf(pin).getResultCode(), null);
        assertTrue(security.pinSwitch.isChecked());
        assertFalse(security.passwordSwitch.isChecked());
        assertFalse(security.patternSwitch.isChecked());

        // After a pause and resume, the change row must open the PIN setup again with code 200,
        // and the lock screen must show the PIN pad.
        controller.pause().resume();
        security.changePasswordText.performClick();
        assertEquals(200, shadowOf(security).getNextStartedActivityForResult().requestCode);
        AuthByFingerPrint lock = start(AuthByFingerPrint.class, null);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.pin_lock_view).getVisibility());
    }

    @Test
    public void fingerprintNeedsAnEnrolledFingerThenAFallbackPassword() {
        FingerprintManager fingerprints = (FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager sensor = Shadow.extract(fingerprints);
        // Hardware present but no finger enrolled is the case where fingerprint lock must be
        // refused.
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(0);
        SettingNextActivity security = settings(1);
        security.fingerprintSwitch.setChecked(true);
        // Turning the switch on without an enrolled finger must show the dialog asking the user to
        // register one.
        AlertDialog register = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.fingerprint_on_off_message),
                ((TextView) register.findViewById(android.R.id.message)).getText().toString());
        // After the user accepts, the switch must drop back off and the preference stays false.
        register.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(security.fingerprintSwitch.isChecked());
        assertFalse(prefs.getBoolean("pref_fingerprint_lock", false));

        sensor.setDefaultFingerprints(1);
        // A fresh settings screen is started so the earlier screen's state plays no part.
        security = settings(1);
        security.fingerprintSwitch.setChecked(true);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming must start SetPasswordActivity with request code 100 for a fallback password
        // and store the fingerprint flag before any result returns.
        confirm.findViewById(R.id.text_ok).performClick();
        ShadowActivity.IntentForResult fallback = shadowOf(security).getNextStartedActivityForResult();
        assertEquals(SetPasswordActivity.class.getName(), fallback.intent.getComponent().getClassName());
        assertEquals(100, fallback.requestCode);
        assertTrue(prefs.getBoolean("pref_fingerprint_lock", false));
    }

    @Test
    public void theRecoveryRowChangesTheSecurityAnswer() {
        prefs.edit().putString("preference_security_answer", "Paris").commit();
        SettingNextActivity security = settings(1);
        // The row must open the question setup with from_settings true.
        security.recoverySecurityText.performClick();
        Intent intent = shadowOf(security).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("from_settings", false));
        SetupSecurityQuestionActivity question = start(SetupSecurityQuestionActivity.class, intent);
        ((Spinner) question.findViewById(R.id.question_spinner)).setSelection(2);
        ((EditText) question.findViewById(R.id.answer)).setText("Rome");
        // Saving question index 2 with the answer Rome overwrites the earlier answer under the
        // same key.
        question.findViewById(R.id.save_answer).performClick();
        assertEquals("Rome", prefs.getString("preference_security_answer", null));
    }

    @Test
    public void hidingTheIconDisablesTheLauncherAliasAndCancelLeavesItShown() {
        PackageManager pm = app.getPackageManager();
        SettingNextActivity hide = settings(3);
        // The tap opens a confirmation dialog; closing it must dismiss the dialog and leave the
        // icon visible.
        tap(hide.customCallSwitch);
        hide.dialog.findViewById(R.id.text_close).performClick();
        assertFalse(hide.dialog.isShowing());
        // A new screen reads the stored state afresh, so the switch must be off and the alias not
        // disabled.
        hide = settings(3);
        assertFalse("one flag: cancel leaves the switch off", hide.customCallSwitch.isChecked());
        assertTrue(pm.getComponentEnabledSetting(alias) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED);

        tap(hide.customCallSwitch);
        // Confirming disables the alias; tapping the switch again enables it with no dialog step.
        hide.dialog.findViewById(R.id.text_ok).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(alias));
        tap(hide.customCallSwitch);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(alias));

        // The tutorial's own switch must hide the icon the same way, and its try button must dial
        // the default launch number.
        hide.customCallText2.performClick();
        CustomCallTutorialActivity tutorial = start(CustomCallTutorialActivity.class, shadowOf(hide).getNextStartedActivity());
        tap(tutorial.findViewById(R.id.customCallSwitch));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(alias));
        tutorial.findViewById(R.id.tryItBtn).performClick();
        assertEquals("tel:" + app.getString(R.string.pref_def_dial_launch_number), shadowOf(tutorial).getNextStartedActivity().getDataString());
    }

    /** Sends the outgoing call as the system does and returns the number left to dial. */
    private String dial(String number) {
        // "untouched" stays only if the final receiver never ran, telling that case apart from a
        // null result.
        final String[] left = {"untouched"};
        // The broadcast starts with the number as result data and receivers may rewrite or clear
        // it; the final receiver reads what is left after all of them.
        app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number), null,
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        left[0] = getResultData();
                    }
                }, null, Activity.RESULT_OK, number, null);
        // Idling delivers the ordered broadcast through the main looper, so the receivers have run
        // before the result is read.
        idle();
        return left[0];
    }

    @Test
    public void dialingTheCodeOpensTheVaultOnlyForAProUser() {
        prefs.edit().putString("pref_password", "1234").commit();
        // Without pro, a dialed number passes through unchanged and nothing is started.
        assertEquals("3456", dial("3456"));
        assertNull(shadowOf(app).getNextStartedActivity());

        prefs.edit().putBoolean("pref_is_pro", true).commit();
        // For a pro user both 3456 and the stored password 1234 cancel the call (null result data)
        // and open IndexActivity; other numbers, such as 555, pass.
        assertNull("the call is cancelled", dial("3456"));
        assertEquals(IndexActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(dial("1234"));
        // Drains the intent started by the 1234 call so the last check sees only what 555 starts.
        shadowOf(app).getNextStartedActivity();
        assertEquals("555", dial("555"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void faceDownRadiosStoreTheActionAndAnEmptyUrlIsRefused() {
        FaceDownLockActivity faceDown = start(FaceDownLockActivity.class, null);
        // button3 opens the URL dialog; an empty entry is refused with a toast and the dialog
        // stays open.
        faceDown.findViewById(R.id.button3).performClick();
        android.app.Dialog url = faceDown.alertDialog;
        ((EditText) url.findViewById(R.id.edit_txt_title)).setText("");
        url.findViewById(R.id.btn_dialog_ok).performClick();
        assertEquals("Please enter valid URL", ShadowToast.getTextOfLatestToast());
        assertTrue(url.isShowing());
        ((EditText) url.findViewById(R.id.edit_txt_title)).setText("example.org");
        url.findViewById(R.id.btn_dialog_ok).performClick();
        // A valid URL stores type 2 with the URL text and checks the third radio.
        assertEquals(2, prefs.getInt("pref_face_down_type", -1));
        assertEquals("example.org", prefs.getString("pref_face_down_string", null));
        assertTrue(faceDown.radioThird.isChecked());

        // Choosing the first option stores type 0 and clears the third radio.
        faceDown.findViewById(R.id.button1).performClick();
        assertEquals(0, prefs.getInt("pref_face_down_type", -1));
        assertTrue(faceDown.radioFirst.isChecked());
        assertFalse(faceDown.radioThird.isChecked());
    }

    @Test
    public void uninstallProtectionAddsTheDeviceAdminAndOffRemovesIt() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(app, UninstallAdminReceiver.class);
        UninstallProtectionActivity screen = start(UninstallProtectionActivity.class, null);
        SwitchCompat protection = screen.findViewById(R.id.uninstall_switch);
        tap(protection);
        // Closing the confirmation dialog must leave protection off.
        screen.dialog.findViewById(R.id.text_close).performClick();
        assertFalse(protection.isChecked());

        tap(protection);
        screen.dialog.findViewById(R.id.text_ok).performClick();
        // Confirming must ask the system to add this app's admin receiver as a device admin.
        ShadowActivity.IntentForResult add = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, add.intent.getAction());
        assertEquals(admin, add.intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        // The admin is made active before RESULT_OK is delivered, as when the user accepts the
        // system prompt.
        shadowOf(dpm).setActiveAdmin(admin);
        shadowOf(screen).receiveResult(add.intent, Activity.RESULT_OK, null);
        assertTrue(protection.isChecked());

        // Turning protection off must remove the device admin with no dialog step.
        tap(protection);
        assertFalse(dpm.isAdminActive(admin));
    }

    @Test
    public void aPushMessagePostsANotificationThatOpensTheLockScreen() {
        // With PIN lock on, the notification must open the lock screen.
        prefs.edit().putBoolean("pref_pin_lock", true).commit();
        MyFirebaseMessengingService service = Robolectric.buildService(MyFirebaseMessengingService.class).create().get();
        // A message with an empty data map is enough for the service to post its notification.
        service.onMessageReceived(new RemoteMessage(Collections.<String, String>emptyMap()));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification; get(0) throws when none was posted.
        Notification posted = shadowOf(nm).getAllNotifications().get(0);
        // The saved intent is the one the notification's pending intent would launch.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(AuthByFingerPrint.class.getName(), opens.getComponent().getClassName());
    }
}
