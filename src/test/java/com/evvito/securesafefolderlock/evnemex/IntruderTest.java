/*
 * Covers the intruder-selfie feature under Robolectric. Each test starts with a front-facing
 * camera shadow and an empty intruder table. Lock screens are then fed wrong and right secrets to
 * check that a photo file and a database row appear only after a failed unlock, and only while
 * capture is on. Rows seeded by stored() feed the list screen, which is walked through in order:
 * detail pager, delete confirmations, empty view and interstitial. Tests share the preference
 * store, the ORMLite helper and static ad fields, so each test resets what it later asserts on.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.andrognito.pinlockview.PinLockView;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.intruder.IntruderActivity;
import com.evvito.securesafefolderlock.evnemex.intruder.IntruderDetailActivity;
import com.evvito.securesafefolderlock.evnemex.model.Intruder;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.ads.helpers.ActivityHelper;
import app.ads.helpers.InterstitialAdManager;

import static com.evvito.securesafefolderlock.evnemex.Screens.draw;
import static com.evvito.securesafefolderlock.evnemex.Screens.idle;
import static com.evvito.securesafefolderlock.evnemex.Screens.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Intruder selfies: the switch, the capture on a wrong secret, the list, delete and the detail pager. */
@RunWith(RobolectricTestRunner.class)
public class IntruderTest {
    /**
     * The Robolectric application is the context for preferences, the database helper and
     * permission grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private DatabaseHelper helper;
    /**
     * Every count and lookup assertion reads the intruder table through this DAO, keyed by the
     * integer id.
     */
    private Dao<Intruder, Integer> intruders;

    @Before
    public void frontCameraAndDatabase() throws Exception {
        // Camera id 0 is registered as front-facing, so the shadow's camera list holds one front
        // camera before any screen starts.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        helper = OpenHelperManager.getHelper(app, DatabaseHelper.class);
        intruders = helper.getIntruderDao();
        // Screens keep the shared helper open across tests, so start each one from an empty table.
        intruders.deleteBuilder().delete();
        // This static interstitial would otherwise carry over from a previous test, so each test
        // begins with none held.
        AuthByFingerPrint.adManagerInterstitial = null;
    }

    @After
    public void release() {
        // OpenHelperManager counts its users, so the one getHelper call in the setup is balanced
        // by exactly one release here.
        OpenHelperManager.releaseHelper();
    }

    /**
     * Stores the secret under secretKey and turns on the lock named by lockKey. It also sets a
     * recovery answer and the selfie flag. For example, lockWith("pref_password", "right",
     * "pref_password_lock", true) gives a password lock on "right" with capture on. commit()
     * writes synchronously, so the screen started next reads these values.
     */
    private void lockWith(String secretKey, String secret, String lockKey, boolean capture) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(secretKey, secret).putBoolean(lockKey, true)
                .putString("preference_security_answer", "Paris").commit();
        ActivityHelper.setIntruderSelfieEnabled(app, capture);
    }

    /** One second on, so the next photo gets its own timestamp name. */
    private static void nextSecond() {
        // idleFor moves the main looper's clock forward and runs whatever falls due in that
        // second. The name pattern asserted later has one-second resolution.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Seeds one intruder without a lock screen: an empty .jpg in the external .EvviTo/.intruder
     * folder and a row pointing at its absolute path. The returned object carries the id that
     * create() assigned, which tests later pass to queryForId.
     */
    private Intruder stored(String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), ".EvviTo/.intruder");
        // mkdirs() reports false when the folder already exists; only its existence matters here,
        // so the result is not checked.
        dir.mkdirs();
        File photo = new File(dir, name + ".jpg");
        photo.createNewFile();
        Intruder intruder = new Intruder(app.getPackageName(), "Secure Folder", photo.getAbsolutePath(), 0, System.currentTimeMillis(), 0, 0);
        intruders.create(intruder);
        return intruder;
    }

    @Test
    public void theSwitchAsksForTheCameraAndStaysOffWhenDenied() {
        // The switch changes only in the permission callback, not on the click itself. The click
        // only records a CAMERA request, and the switch stays unchecked.
        IntruderActivity screen = start(IntruderActivity.class, null);
        SwitchCompat capture = screen.findViewById(R.id.intruder_switch);
        capture.performClick();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertFalse(capture.isChecked());
        // A denial leaves both the switch and the stored flag off, and shows the camera_denied
        // toast.
        screen.onRequestPermissionsResult(IntruderActivity.REQUEST_CAMERA, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(capture.isChecked());
        assertFalse(ActivityHelper.isIntruderSelfieEnabled(app));
        assertEquals(app.getString(R.string.camera_denied), ShadowToast.getTextOfLatestToast());

        // The permission is granted in the shadow first, so any later permission check agrees with
        // the GRANTED result delivered next.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(IntruderActivity.REQUEST_CAMERA, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(capture.isChecked());
        assertTrue(ActivityHelper.isIntruderSelfieEnabled(app));
        // With capture already on, one more click turns the stored flag off, with no new request
        // needed.
        capture.performClick();
        assertFalse(ActivityHelper.isIntruderSelfieEnabled(app));
    }

    @Test
    public void aWrongPasswordTakesAPhotoAndTheRightOneDoesNot() throws Exception {
        // Password lock on "right" with capture on. One wrong attempt must store exactly one row,
        // and its file must exist.
        lockWith("pref_password", "right", "pref_password_lock", true);
        AuthByFingerPrint lock = start(AuthByFingerPrint.class, null);
        ((EditText) lock.findViewById(R.id.edit_text_password)).setText("wrong");
        lock.findViewById(R.id.button_check).performClick();
        List<Intruder> taken = intruders.queryForAll();
        assertEquals(1, taken.size());
        File photo = new File(taken.get(0).getFilePath());
        assertTrue(photo.exists());
        assertEquals(".intruder", photo.getParentFile().getName());
        // The name is a four-digit year followed by five two-digit fields separated by hyphens,
        // with a .jpg extension.
        assertTrue(photo.getName().matches("\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d\\.jpg"));

        ((EditText) lock.findViewById(R.id.edit_text_password)).setText("right");
        // The correct password takes no photo, so the count stays at 1.
        lock.findViewById(R.id.button_check).performClick();
        assertEquals(1, intruders.countOf());
    }

    @Test
    public void aWrongPinAndAWrongPatternTakePhotosOnlyWithCaptureOn() throws Exception {
        // A PIN "9999" against a stored "1234" is the first failure and adds the first photo.
        lockWith("pref_pin_code_lock", "1234", "pref_pin_lock", true);
        AuthByFingerPrint pinLock = start(AuthByFingerPrint.class, null);
        PinLockView pad = pinLock.pinLockView;
        for (char digit : "9999".toCharArray()) {
            // Subtracting '0' turns a digit character into its key index; for example '9' - '0' =
            // 9.
            pad.getDigitKey(digit - '0').performClick();
        }
        assertEquals(1, intruders.countOf());

        // Only the pattern lock flag stays on for the screens that follow.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_pin_lock", false).commit();
        lockWith("pref_key_pattern", "0125", "pref_pattern_lock", true);
        // One second passes before each new failure, so every photo name here falls in its own
        // second.
        nextSecond();
        AuthByFingerPrint patternLock = start(AuthByFingerPrint.class, null);
        // Cells 0, 3, 6 differ from the stored "0125", so this failure adds the second photo.
        draw(patternLock.patternView, 0, 3, 6);
        assertEquals(2, intruders.countOf());

        // With capture turned off, the same wrong pattern must leave the count at 2.
        ActivityHelper.setIntruderSelfieEnabled(app, false);
        nextSecond();
        AuthByFingerPrint off = start(AuthByFingerPrint.class, null);
        draw(off.patternView, 0, 3, 6);
        assertEquals(2, intruders.countOf());
    }


    @Test
    public void pastTheCapTheOldestPhotoAndRowGo() throws Exception {
        // 21 rows are seeded: "oldest" is created first, then old1 to old20.
        Intruder oldest = stored("oldest");
        for (int i = 1; i < 21; i++) {
            stored("old" + i);
        }
        lockWith("pref_password", "right", "pref_password_lock", true);
        AuthByFingerPrint lock = start(AuthByFingerPrint.class, null);
        ((EditText) lock.findViewById(R.id.edit_text_password)).setText("wrong");
        // The failure adds one photo, yet the count stays at 21. So exactly one row was removed,
        // and the checks below show it was the first one created, file included.
        lock.findViewById(R.id.button_check).performClick();
        assertEquals(21, intruders.countOf());
        assertNull(intruders.queryForId(oldest.id));
        assertFalse(new File(oldest.getFilePath()).exists());
    }

    @Test
    public void theListShowsNewestFirstOpensTheDetailAndDeletesToTheEmptyView() throws Exception {
        Intruder first = stored("first");
        Intruder second = stored("second");
        // The interstitial is cleared before the list screen starts. The end of this test expects
        // that screen to have loaded one itself.
        InterstitialAdManager.interstitialAd = null;
        IntruderActivity screen = start(IntruderActivity.class, null);
        // The banner container must have received at least one child view by the time the screen
        // is started.
        assertTrue(((FrameLayout) screen.findViewById(R.id.banner_admob)).getChildCount() > 0);
        RecyclerView rows = screen.findViewById(R.id.intruder_recycler);
        // No window lays out this view, so a fixed 320x470 measure and layout makes the
        // RecyclerView bind its holders. findViewHolderForAdapterPosition returns null for
        // positions that are not bound.
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 470);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Position 0 holds the newest row: the extra carries second's path, and second was stored
        // after first.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.intruderLayout).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(IntruderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(second.getFilePath(), ((Intruder) detail.getSerializableExtra("intruderExtra")).getFilePath());
        // The alert image also opens the detail, and passes its own adapter position, here 1.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.alertImage).performClick();
        detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(1, detail.getIntExtra("position", -1));
        IntruderDetailActivity pager = start(IntruderDetailActivity.class, detail);
        ViewPager pages = pager.findViewById(R.id.intruder_pager);
        assertEquals(2, pages.getAdapter().getCount());
        // The pager opens on the position passed in the intent.
        assertEquals(1, pages.getCurrentItem());
        // The 12-hour time says whether it was morning or afternoon.
        String half = java.util.Calendar.getInstance().get(java.util.Calendar.AM_PM) == java.util.Calendar.AM ? "AM" : "PM";
        // getChildCount counts only the pages the ViewPager has built. Both pages are built here
        // because there are only two.
        for (int i = 0; i < pages.getChildCount(); i++) {
            String time = ((TextView) pages.getChildAt(i).findViewById(R.id.timeText)).getText().toString();
            assertTrue(time, time.endsWith(half));
        }
        pages.setCurrentItem(0);
        assertEquals(0, pages.getCurrentItem());

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's close button cancels, so both rows remain.
        confirm.findViewById(R.id.text_close).performClick();
        assertEquals(2, intruders.countOf());
        // Pending main-looper work runs before the next click so the list reflects the current
        // state.
        idle();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check).performClick();
        // Confirming removes the row at position 0, which is second, together with its photo file,
        // and leaves first in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
        assertEquals(1, intruders.countOf());
        assertFalse(new File(second.getFilePath()).exists());
        assertNotNull(intruders.queryForId(first.id));
        idle();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check).performClick();
        // Deleting the last row swaps the list for the empty view.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
        assertEquals(0, intruders.countOf());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.intruder_empty).getVisibility());
        assertEquals(View.GONE, rows.getVisibility());

        assertNotNull("the interstitial loaded", InterstitialAdManager.interstitialAd);
        // The back press and a following idle must show the loaded interstitial and clear the
        // static field.
        screen.onBackPressed();
        idle();
        assertNull("the shown ad is cleared", InterstitialAdManager.interstitialAd);
    }

    @Test
    public void theHelpDialogShowsAndCloses() {
        IntruderActivity screen = start(IntruderActivity.class, null);
        // The info menu item opens a help dialog, and its close button must dismiss it.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.vault_info));
        android.app.Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.close).performClick();
        assertFalse(help.isShowing());
    }
}
