/*
 * Robolectric tests that drive the app-lock screens, service and receiver end to end against a
 * real ORMLite app-list table and faked platform state: installed packages, app-op modes, overlay
 * permission, usage events and cameras. Each test empties the table and resets the service's
 * static flags first, then takes a helper it must release afterwards. Patterns are drawn through
 * Screens.draw by cell number, and the stored pattern "0125" is what PatternView.getPatternString
 * gives for cells 0, 1, 2 and 5 on the 3×3 grid. Requests for results and started services or
 * activities are checked by reading the next entry from the shadows, so every check consumes what
 * it reads.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvito.securesafefolderlock.evnemex.appLock.AppListService;
import com.evvito.securesafefolderlock.evnemex.appLock.AppLockSettingActivity;
import com.evvito.securesafefolderlock.evnemex.appLock.ApplicationListActivity;
import com.evvito.securesafefolderlock.evnemex.appLock.ApplicationLockActivity;
import com.evvito.securesafefolderlock.evnemex.appLock.ChangeThemeActivity;
import com.evvito.securesafefolderlock.evnemex.appLock.DefaultAppLockActivity;
import com.evvito.securesafefolderlock.evnemex.appLock.FakeLockCoverActivity;
import com.evvito.securesafefolderlock.evnemex.appLock.FakeLockCoverPagerActivity;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.AppListInfo;
import com.evvito.securesafefolderlock.evnemex.receiver.PackageAddReceiver;
import com.evvito.securesafefolderlock.evnemex.settings.RecoverySecurityLockActivity;
import com.evvito.securesafefolderlock.evnemex.settings.SetPasswordActivity;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.ads.helpers.ActivityHelper;

import static com.evvito.securesafefolderlock.evnemex.Screens.draw;
import static com.evvito.securesafefolderlock.evnemex.Screens.idle;
import static com.evvito.securesafefolderlock.evnemex.Screens.start;
import static com.evvito.securesafefolderlock.evnemex.Screens.startHomeAfterFirstRun;
import static com.evvito.securesafefolderlock.evnemex.Screens.startHomeAsIs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App lock: first set-up, permissions, choosing apps, the lock over a locked app, settings, covers, themes, new installs. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    /**
     * One application and its default preferences serve every test; keys are written with commit()
     * so the screens started next read them at once.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private DatabaseHelper helper;
    private Dao<AppListInfo, Integer> apps;

    @Before
    public void emptyTable() throws Exception {
        // Every getHelper here is matched by a releaseHelper in release(), as ORMLite counts users
        // of the shared helper.
        helper = OpenHelperManager.getHelper(app, DatabaseHelper.class);
        apps = helper.getAppListDao();
        // Screens keep the shared helper open across tests, so start each one from an empty table.
        apps.deleteBuilder().delete();
        // Static fields on the service would otherwise carry one test's unlocked package or
        // running state into the next.
        AppListService.unlockedPackage = null;
        AppListService.isRunning = false;
    }

    @After
    public void release() {
        OpenHelperManager.releaseHelper();
        // A screen that left a helper in MainActivity.databaseHelper holds one more use of it, so
        // that use is released too and the field is cleared for the next test.
        if (MainActivity.databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            MainActivity.databaseHelper = null;
        }
    }


    /** An installed app with a launcher entry. */
    private void install(String packageName, String label) {
        // Faked package with a label and a MAIN/LAUNCHER activity, so lookups for launchable apps
        // see it with that name.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, new IntentFilter(Intent.ACTION_MAIN) {{
            addCategory(Intent.CATEGORY_LAUNCHER);
        }});
    }

    private void usageAccess(int mode) {
        // Sets the usage-stats app-op for this app's own uid and package; MODE_IGNORED makes usage
        // access look refused, MODE_ALLOWED granted.
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    private AppListInfo locked(String packageName) throws Exception {
        // Takes the first row for the package, so a missing row fails with
        // IndexOutOfBoundsException, which also checks that the row exists.
        return apps.queryForEq("package_name", packageName).get(0);
    }

    @Test
    public void theCardsFirstTapDrawsThePatternTwiceThenTheCardAsksForThePermissionsAndTheLockUsesIt() {
        // Saving a password first makes the home screen treat the first run as done; the overlay
        // permission starts out refused.
        SetPasswordActivity password = start(SetPasswordActivity.class, null);
        password.passwordEdit.setText("secret");
        password.confirmEdit.setText("secret");
        password.findViewById(R.id.save_password).performClick();
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity home = startHomeAfterFirstRun().get();
        // Polling the started-service queue here also empties it, so the later check sees only the
        // service started after set-up.
        assertNull("no app lock service before set-up", shadowOf(app).getNextStartedService());
        home.findViewById(R.id.layout_applock).performClick();
        Intent setup = shadowOf(home).getNextStartedActivity();
        // The first tap on the app-lock card opens the lock screen in create mode rather than the
        // app list.
        assertEquals("ACTION_CREATE", setup.getStringExtra("ACTION"));
        ApplicationLockActivity create = start(ApplicationLockActivity.class, setup);
        // Cells 0, 1, 2, 5 are kept as the first drawing; 0, 3, 6 then differs, which brings up
        // the patterns_differ toast and starts set-up over without closing the screen.
        draw(create.patternView, 0, 1, 2, 5);
        draw(create.patternView, 0, 3, 6);
        assertEquals(app.getString(R.string.patterns_differ), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        // Idling one second lets the delayed clear posted after the mismatch run before the next
        // drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The same drawing twice completes set-up: the screen finishes and opens the
        // recommended-apps screen.
        draw(create.patternView, 0, 1, 2, 5);
        draw(create.patternView, 0, 1, 2, 5);
        assertTrue(create.isFinishing());
        assertEquals(DefaultAppLockActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.layout_applock).performClick();
        // With a pattern now set, the card opens the recommended-apps screen directly instead of
        // set-up.
        assertEquals(DefaultAppLockActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        startHomeAsIs();
        // Reopening home starts the lock service once set-up is done.
        assertEquals(AppListService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ApplicationLockActivity lock = start(ApplicationLockActivity.class, new Intent().putExtra(ApplicationLockActivity.EXTRA_PACKAGE, "com.example.chat"));
        // Drawing the saved cells on a lock screen for a package finishes it straight away.
        draw(lock.patternView, 0, 1, 2, 5);
        assertTrue("the drawn pattern opens a locked app", lock.isFinishing());
    }

    @Test
    public void recommendedAppsThenUsageAccessAndOverlayStartTheServiceAndTheList() throws Exception {
        // Usage access and overlay both start refused, so each permission step is reached in turn
        // below.
        install("com.whatsapp", "WhatsApp");
        ShadowSettings.setCanDrawOverlays(false);
        usageAccess(AppOpsManager.MODE_IGNORED);
        final DefaultAppLockActivity screen = start(DefaultAppLockActivity.class, null);
        // The list loads off the main thread, so the test waits until the progress view is hidden
        // before reading the adapter.
        Screens.waitFor(new Screens.Condition() {
            @Override
            public boolean holds() {
                return screen.findViewById(R.id.app_list_progress).getVisibility() != View.VISIBLE;
            }
        });
        // Only the one installed app is listed, and it is the recommended one.
        assertEquals(1, screen.adapter.getItemCount());
        assertEquals("com.whatsapp", screen.adapter.installedApps.get(0).packageName);
        // Unlocked by the user, a recommended app stays unlocked when the list loads again.
        UpdateBuilder<AppListInfo, Integer> unlock = apps.updateBuilder();
        unlock.where().eq("package_name", "com.whatsapp");
        unlock.updateColumnValue("islocked", false);
        unlock.update();
        final DefaultAppLockActivity again = start(DefaultAppLockActivity.class, null);
        Screens.waitFor(new Screens.Condition() {
            @Override
            public boolean holds() {
                return again.findViewById(R.id.app_list_progress).getVisibility() != View.VISIBLE;
            }
        });
        // On a second load the adapter and the table still show the row unlocked, so loading does
        // not lock recommended apps again.
        assertFalse(again.adapter.installedApps.get(0).isLocked);
        assertFalse(locked("com.whatsapp").isLocked);

        // With usage access refused, the start button shows a dialog; Close only dismisses it,
        // while OK opens the usage-access settings for a result.
        screen.findViewById(R.id.start_app_lock).performClick();
        screen.dialog.findViewById(R.id.text_close).performClick();
        assertFalse(screen.dialog.isShowing());
        screen.findViewById(R.id.start_app_lock).performClick();
        screen.dialog.findViewById(R.id.text_ok).performClick();
        ShadowActivity.IntentForResult usage = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, usage.intent.getAction());
        // The request code the screen uses when it asks for usage access, as asserted here.
        assertEquals(1010, usage.requestCode);
        assertFalse(screen.dialog.isShowing());

        // Once usage access is granted, the same button asks for the overlay permission instead of
        // showing the dialog.
        usageAccess(AppOpsManager.MODE_ALLOWED);
        screen.findViewById(R.id.start_app_lock).performClick();
        ShadowActivity.IntentForResult overlay = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // The result is delivered by hand after granting the overlay; it must start the service
        // and open the app list.
        shadowOf(screen).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        assertEquals(AppListService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(ApplicationListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static RecyclerView laidOut(Activity screen, int id) {
        RecyclerView rows = screen.findViewById(id);
        // Measuring and laying out at 320×1000 makes the RecyclerView bind view holders, without
        // which findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 1000);
        return rows;
    }

    @Test
    public void theAppListLocksOneOrSeveralAppsAndOpensTheSettings() throws Exception {
        install("com.example.chat", "Chat");
        install("com.example.bank", "Bank");
        ApplicationListActivity list = start(ApplicationListActivity.class, null);
        RecyclerView rows = laidOut(list, R.id.app_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The adapter's order of the two apps is not fixed here, so the chat row's position is
        // looked up.
        int chat = list.adapter.apps.get(0).packageName.equals("com.example.chat") ? 0 : 1;
        ((CheckBox) rows.findViewHolderForAdapterPosition(chat).itemView.findViewById(R.id.lockAppCheckbox)).performClick();
        assertTrue(locked("com.example.chat").isLocked);
        assertFalse(locked("com.example.bank").isLocked);

        // A long click starts multi-select on row 0, and a plain click then adds row 1, giving two
        // selected rows.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, list.adapter.selectedItems.size());
        // Unlock-selected writes both rows as unlocked and empties the selection.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_unlock_selected));
        assertFalse(locked("com.example.chat").isLocked);
        assertFalse(locked("com.example.bank").isLocked);
        assertTrue(list.adapter.selectedItems.isEmpty());

        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_app_lock_settings));
        assertEquals(AppLockSettingActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    private void addForegroundEvent(String packageName) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // Stamped one millisecond back so the event falls before the present time when the service
        // reads recent events.
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    @Test
    public void aLockedAppInFrontGetsTheLockAndTheRightPatternLetsItThrough() throws Exception {
        // "0125" is the string form of cells 0, 1, 2, 5 on the 3×3 grid, the same cells drawn
        // below to unlock.
        prefs.edit().putString("pref_key_pattern", "0125").commit();
        install("com.example.chat", "Chat");
        // One locked row and one unlocked row, so the service must tell them apart by the table.
        apps.create(new AppListInfo("com.example.chat", "Chat", true, "1", "1.0", 1));
        apps.create(new AppListInfo("com.example.notes", "Notes", false, "1", "1.0", 1));
        AppListService service = Robolectric.buildService(AppListService.class).create().get();
        // Creating the service sets its static running flag.
        assertTrue(AppListService.isRunning);
        addForegroundEvent("com.example.notes");
        // Advancing the main looper 600 ms lets the service's posted work see the foreground
        // event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // A foreground event for the unlocked app starts nothing.
        assertNull("an unlocked app gets no lock", shadowOf(app).getNextStartedActivity());
        addForegroundEvent("com.example.chat");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // For the locked app a lock screen is started for the application, with the package in
        // EXTRA_PACKAGE.
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(ApplicationLockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("com.example.chat", lock.getStringExtra(ApplicationLockActivity.EXTRA_PACKAGE));

        // A front camera, an enabled intruder selfie and an empty intruder table let the wrong
        // drawing below be checked as one new row.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        ActivityHelper.setIntruderSelfieEnabled(app, true);
        helper.getIntruderDao().deleteBuilder().delete();
        ApplicationLockActivity screen = start(ApplicationLockActivity.class, lock);
        // Cells 0, 3, 6 are wrong: the screen stays open, shows wrong_pattern, and records an
        // intruder row naming the locked package.
        draw(screen.patternView, 0, 3, 6);
        assertFalse(screen.isFinishing());
        assertEquals(app.getString(R.string.wrong_pattern), screen.promptText.getText().toString());
        assertEquals("com.example.chat", helper.getIntruderDao().queryForAll().get(0).getAppPackageName());
        // Idling one second clears the wrong drawing before the right one is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        draw(screen.patternView, 0, 1, 2, 5);
        assertTrue(screen.isFinishing());
        // The right pattern finishes the lock and records the package as the one just unlocked.
        assertEquals("com.example.chat", AppListService.unlockedPackage);

        service.onDestroy();
        // Destroying the service clears its running flag.
        assertFalse(AppListService.isRunning);
    }

    @Test
    public void aChosenFakeCoverShowsBeforeTheLock() {
        // Cover 1 is stored as chosen, along with a pattern so the lock screen has one to check.
        prefs.edit().putInt("pref_is_fake_cover_selected", 1).putString("pref_key_pattern", "0125").commit();
        install("com.example.chat", "Chat");
        ApplicationLockActivity screen = start(ApplicationLockActivity.class,
                new Intent().putExtra(ApplicationLockActivity.EXTRA_PACKAGE, "com.example.chat"));
        // Before the pattern is asked for, the lock starts the fake cover for a result; the stored
        // 1 arrives there as POSITION 0.
        ShadowActivity.IntentForResult cover = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(FakeLockCoverActivity.class.getName(), cover.intent.getComponent().getClassName());
        assertEquals(0, cover.intent.getIntExtra("POSITION", -1));
        FakeLockCoverActivity crash = start(FakeLockCoverActivity.class, cover.intent);
        crash.findViewById(R.id.fake_cover_ok).performClick();
        // The cover's own result code is passed back to the lock, which then finishes and sends
        // the user to the home screen.
        shadowOf(screen).receiveResult(cover.intent, shadowOf(crash).getResultCode(), null);
        assertTrue("OK on the fake crash closes the locked app", screen.isFinishing());
        assertEquals(Intent.CATEGORY_HOME, shadowOf(screen).getNextStartedActivity().getCategories().iterator().next());
    }

    @Test
    public void settingsToggleAndLinkToTheirScreens() {
        AppLockSettingActivity settings = start(AppLockSettingActivity.class, null);
        ((SwitchCompat) settings.findViewById(R.id.switch_vibrate)).performClick();
        assertTrue(new ActivityHelper(app).getBoolean(R.string.pref_key_vibrate, false));
        ((SwitchCompat) settings.findViewById(R.id.switch_notify_new_install)).performClick();
        assertTrue(new ActivityHelper(app).getBoolean(R.string.pref_key_notify_new_install, false));
        SwitchCompat service = settings.findViewById(R.id.switch_app_lock_service);
        // The service switch starts the service on the first click; the second click stops it and
        // stores pref_is_service_running as false.
        service.performClick();
        assertEquals(AppListService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        service.performClick();
        assertEquals(AppListService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(new ActivityHelper(app).getBoolean(R.string.pref_is_service_running, true));

        // Change opens the lock screen in change mode; Forgot opens recovery with
        // reset_applock_password set.
        settings.findViewById(R.id.text_change_app_lock).performClick();
        assertEquals("ACTION_CHANGE", shadowOf(settings).getNextStartedActivity().getStringExtra("ACTION"));
        settings.findViewById(R.id.text_forgot_app_lock).performClick();
        Intent forgot = shadowOf(settings).getNextStartedActivity();
        assertEquals(RecoverySecurityLockActivity.class.getName(), forgot.getComponent().getClassName());
        assertTrue(forgot.getBooleanExtra("reset_applock_password", false));
        // The stored answer differs in case from the typed one, and recovery still accepts it and
        // opens the lock screen.
        prefs.edit().putString("preference_security_answer", "Paris").commit();
        RecoverySecurityLockActivity recovery = start(RecoverySecurityLockActivity.class, forgot);
        ((android.widget.EditText) recovery.findViewById(R.id.answer)).setText("paris");
        recovery.findViewById(R.id.save_answer).performClick();
        assertEquals(ApplicationLockActivity.class.getName(), shadowOf(recovery).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.text_themes).performClick();
        assertEquals(ChangeThemeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.text_fake_cover).performClick();
        assertEquals(FakeLockCoverPagerActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // The info menu item opens a help dialog, and its close button dismisses it.
        settings.onOptionsItemSelected(new RoboMenuItem(R.id.vault_info));
        android.app.Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.close).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void theFakeCoverPagerStoresTheCoverKept() {
        FakeLockCoverPagerActivity pager = start(FakeLockCoverPagerActivity.class, null);
        ViewPager pages = pager.findViewById(R.id.fake_cover_pager);
        SwitchCompat first = pages.getChildAt(0).findViewById(R.id.switch_on_off);
        // The switch is marked pressed before the click, as a tap by hand would leave it.
        first.setPressed(true);
        first.performClick();
        // Turning on the first cover opens it for a result with request code 1200, so it can be
        // tried first.
        ShadowActivity.IntentForResult tryIt = shadowOf(pager).getNextStartedActivityForResult();
        assertEquals(1200, tryIt.requestCode);
        FakeLockCoverActivity cover = start(FakeLockCoverActivity.class, tryIt.intent);
        cover.findViewById(R.id.fake_cover_use).performClick();
        // Choosing Use on the cover returns a result that the pager turns into a stored cover 1.
        shadowOf(pager).receiveResult(tryIt.intent, shadowOf(cover).getResultCode(), shadowOf(cover).getResultIntent());
        assertEquals(1, prefs.getInt("pref_is_fake_cover_selected", 0));

        // A ViewPager holds only pages near the current one as children, so the test moves to page
        // 2 and then searches the children for the page whose rank text is fake_cover_none.
        pages.setCurrentItem(2, false);
        idle();
        SwitchCompat none = pages.findViewWithTag(null) == null ? null : null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            TextView rank = pages.getChildAt(i).findViewById(R.id.text_rank);
            if (rank.getText().toString().equals(app.getString(R.string.fake_cover_none))) {
                none = pages.getChildAt(i).findViewById(R.id.switch_on_off);
            }
        }
        assertNotNull(none);
        none.setPressed(true);
        // Switching that page on stores 3 as the chosen cover.
        none.performClick();
        assertEquals(3, prefs.getInt("pref_is_fake_cover_selected", 0));
    }

    @Test
    public void aPickedThemeIsStoredAndTheLockDrawsIt() {
        ChangeThemeActivity themes = start(ChangeThemeActivity.class, null);
        RecyclerView rows = laidOut(themes, R.id.item_detail_recycler);
        // The list needs at least two themes so that row 1 exists.
        assertTrue(rows.getAdapter().getItemCount() >= 2);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        String chosen = themes.themes.get(1).getName();
        // The theme preference is text that holds the chosen name in double quotes.
        assertTrue(new ActivityHelper(app).getString(R.string.pref_theme).contains("\"" + chosen + "\""));
        ApplicationLockActivity lock = start(ApplicationLockActivity.class, new Intent().putExtra("ACTION", "ACTION_CHANGE"));
        // A lock screen started in change mode draws its root background from the mipmap named
        // after the theme with "_bg" added.
        assertEquals(lock.mipmap(chosen + "_bg"), shadowOf(lock.findViewById(R.id.app_lock_root).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aNewInstallIsRecordedAndOfferedForLockingAndARemovalForgotten() throws Exception {
        // Notification of new installs is on and the overlay is allowed, so the receiver can show
        // its lock offer.
        prefs.edit().putString("pref_key_pattern", "0125").putBoolean("pref_key_notify_new_install", true).commit();
        ShadowSettings.setCanDrawOverlays(true);
        install("com.example.game", "Game");
        PackageAddReceiver added = new PackageAddReceiver();
        // A new install is recorded unlocked, and the offer names the app by its label.
        added.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        assertFalse(locked("com.example.game").isLocked);
        assertEquals("Do you want to lock 'Game' app?", added.appNameText.getText().toString());
        // The dialog view is measured before its add button is clicked; the click locks the row.
        added.dialogView.measure(0, 0);
        added.addButton.performClick();
        assertTrue(locked("com.example.game").isLocked);

        // An update is a removal and an add, both marked as replacing: the app keeps its lock.
        new PackageAddReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        new PackageAddReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        // The update leaves exactly one row for the package, still locked.
        assertEquals(1, apps.queryForEq("package_name", "com.example.game").size());
        assertTrue(locked("com.example.game").isLocked);

        // A removal that is not part of an update deletes the package's row.
        new PackageAddReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        assertTrue(apps.queryForEq("package_name", "com.example.game").isEmpty());

        // With the service marked running, boot completion starts the service again.
        prefs.edit().putBoolean("pref_is_service_running", true).commit();
        new PackageAddReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(AppListService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
