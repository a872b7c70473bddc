/*
 * Drives the vault's home screen under Robolectric and checks where each tap, key press and
 * lifecycle step leads: which screen starts and with which extras, which dialog shows, and which
 * preference gets written. Most tests start home through the Screens helpers, act on a view or
 * call a lifecycle method directly, flush the main looper with idle(), then read the next started
 * intent from the activity's shadow. A few tests drive the FAQ, privacy policy and backup service
 * screens the same way. Static fields on MainActivity and the ad stub outlive a single test, so
 * restore() resets them after each one.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvito.securesafefolderlock.evnemex.browser.BrowserActivity;
import com.evvito.securesafefolderlock.evnemex.cloudBackUp.CloudBackupActivity;
import com.evvito.securesafefolderlock.evnemex.contact.ContactListActivity;
import com.evvito.securesafefolderlock.evnemex.intruder.IntruderActivity;
import com.evvito.securesafefolderlock.evnemex.music.MusicActivity;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoVideoActivity;
import com.evvito.securesafefolderlock.evnemex.receiver.SafeFolderBackupService;
import com.evvito.securesafefolderlock.evnemex.secureNotes.SecureNotesActivity;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;
import com.evvito.securesafefolderlock.evnemex.settings.FaceDownLockActivity;
import com.evvito.securesafefolderlock.evnemex.settings.SettingNextActivity;
import com.evvito.securesafefolderlock.evnemex.settings.UninstallProtectionActivity;
import com.evvito.securesafefolderlock.evnemex.socialMedia.SocialMediaActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.WalletCategoryActivity;
import com.google.android.gms.ads.FullScreenAd;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static com.evvito.securesafefolderlock.evnemex.Screens.idle;
import static com.evvito.securesafefolderlock.evnemex.Screens.startHomeAfterFirstRun;
import static com.evvito.securesafefolderlock.evnemex.Screens.startHomeAsIs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: cards, social media behind a video, drawer, dialogs, back to the lock, backup. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Each test gets a fresh Robolectric application; prefs is its default preferences file, which
     * the tests seed before starting home and read back afterwards.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Static state survives from one test to the next in the same process, so it is reset after
     * every test. A failLoads left true would make later social media tests see no video.
     */
    @After
    public void restore() {
        FullScreenAd.failLoads = false;
        // Only a test that reached the database leaves a helper behind. Nulling the static field
        // after releasing it keeps later tests from seeing this test's helper.
        if (MainActivity.databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            MainActivity.databaseHelper = null;
        }
    }

    /**
     * Uses the helper that starts home past its first run, unlike startHomeAsIs, which the
     * first-start and permission tests use to get the disclosure and permission flow.
     */
    private MainActivity startHome() {
        return startHomeAfterFirstRun().get();
    }


    /**
     * Returns the next started intent, failing with a message when nothing was started, so callers
     * can read extras without a null check.
     */
    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return intent;
    }

    /**
     * Clicks by id, then flushes posted work so handlers that start screens from the looper have
     * run. Returns null when the tap started nothing; the offline browser test relies on that.
     * getNextStartedActivity consumes the intent, so each click reads only its own.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The intent's component carries a class name, not a Class, so the names are compared.
     */
    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void eachCardStartsItsScreen() {
        MainActivity home = startHome();
        // The default of true passed to getBooleanExtra makes a missing extra fail, so the photos
        // card must explicitly send isMovieTypeMedia false.
        assertFalse(click(home, R.id.layout_photos).getBooleanExtra("isMovieTypeMedia", true));
        Intent videos = click(home, R.id.layout_videos);
        assertScreen(PhotoVideoActivity.class, videos);
        assertTrue(videos.getBooleanExtra("isMovieTypeMedia", false));
        // The default of 0 differs from the expected 3, so the assertion passes only when the
        // extra is really present.
        assertEquals(3, click(home, R.id.layout_hideapp).getIntExtra("category", 0));
        Intent security = click(home, R.id.layout_security);
        assertScreen(SettingNextActivity.class, security);
        assertEquals(1, security.getIntExtra("category", 0));
        // The audio card is clicked again in the table below because this click already consumed
        // its intent.
        assertFalse(click(home, R.id.layout_audio).getBooleanExtra("datatrash", true));
        // Cards whose intent is only checked for its target class; each row pairs a view id with
        // the expected activity, and both are cast back when read.
        Object[][] plain = {{R.id.layout_break_in_alert, IntruderActivity.class}, {R.id.layout_secure_notes, SecureNotesActivity.class},
                {R.id.layout_contacts, ContactListActivity.class}, {R.id.layout_browser, BrowserActivity.class},
                {R.id.layout_cloudbackup, CloudBackupActivity.class}, {R.id.layout_wallet, WalletCategoryActivity.class},
                {R.id.layout_facedown, FaceDownLockActivity.class}, {R.id.layout_uninstall, UninstallProtectionActivity.class},
                {R.id.layout_privacypolicy, PrivacyPolicyActivity.class}, {R.id.layout_audio, MusicActivity.class}};
        for (Object[] card : plain) {
            assertScreen((Class<?>) card[1], click(home, (Integer) card[0]));
        }
    }

    @Test
    public void offlineTheBrowserCardShowsTheNoInternetDialog() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity home = startHome();
        // A null intent proves the browser card started nothing; the dialog's title must then be
        // the internet warning text.
        assertNull(click(home, R.id.layout_browser));
        assertTrue(home.currentDialog.isShowing());
        assertEquals(app.getString(R.string.internet_Warning_msg),
                ((TextView) home.currentDialog.findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void socialMediaOpensAfterTheRewardedVideo() {
        MainActivity home = startHome();
        // The social media card first opens a confirmation dialog held in home.alertDialog, before
        // any video plays.
        home.findViewById(R.id.layout_social_media).performClick();
        assertTrue(home.alertDialog.isShowing());
        home.alertDialog.findViewById(R.id.watchVideo).performClick();
        idle();
        // With the ad stub succeeding by default, the reward sets the static isPending flag and
        // starts the social media screen for a result.
        assertTrue(MainActivity.isPending);
        ShadowActivity.IntentForResult social = shadowOf(home).getNextStartedActivityForResult();
        assertScreen(SocialMediaActivity.class, social.intent);
        // Request code 202 is how home recognises the social media screen's result when it
        // returns.
        assertEquals(202, social.requestCode);
        assertFalse(home.alertDialog.isShowing());
    }

    @Test
    public void socialMediaWithoutAVideoSaysSoAndCancelCloses() {
        // Makes the ad stub fail to load, so Watch Video only shows a toast; restore() turns it
        // back off.
        FullScreenAd.failLoads = true;
        MainActivity home = startHome();
        home.findViewById(R.id.layout_social_media).performClick();
        home.alertDialog.findViewById(R.id.watchVideo).performClick();
        assertEquals("Video ads are not available", ShadowToast.getTextOfLatestToast());
        home.alertDialog.findViewById(R.id.cancel).performClick();
        assertFalse(home.alertDialog.isShowing());
    }

    @Test
    public void drawerOpensFromTheMenuIconAndItsRowsShareMailAndShowTheVersion() {
        MainActivity home = startHome();
        Toolbar toolbar = home.findViewById(R.id.custom_toolbar);
        // The menu icon is the toolbar's ImageButton child and has no id, so every such child is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // The drawer slides open as it is drawn; Robolectric does not draw, so step the slide here.
        for (int i = 0; i < 30; i++) {
            // Thirty 20 ms steps advance 600 ms; the test relies on that being enough for the
            // slide to finish before isDrawerOpen is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            MainActivity.drawer.computeScroll();
        }
        assertTrue(MainActivity.drawer.isDrawerOpen(GravityCompat.START));

        // Drawer rows are addressed by adapter position: 0 shares the app, 2 sends mail, 3 opens
        // the developer page, 4 is the FAQ and 5 shows the version.
        RecyclerView rows = home.findViewById(R.id.left_drawer);
        assertEquals("Version 2.4", ((TextView) rows.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.txt_title)).getText());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The share text must end with the store details link for this very package.
        assertTrue(next(home).getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The mail intent is wrapped in a chooser, so the real mail intent is read from
        // EXTRA_INTENT.
        Intent mail = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"support@developer.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", next(home).getDataString());
    }

    @Test
    public void fifthStartAsksForARatingAndThirdAsksForAReview() {
        // Seeds both counters in the "preference" file at the values the test name refers to.
        // reviewInfo is nulled so that a non-null value afterwards proves this start made the
        // review request.
        app.getSharedPreferences("preference", 0).edit().putInt("counter_app", 5).putInt("counter_rating", 3).commit();
        MainActivity.reviewInfo = null;
        startHome();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // Tapping the fourth star fills up to that star and leaves the fifth as a stroke.
        rating.findViewById(R.id.fourStars).performClick();
        assertEquals(R.drawable.star_fill, shadowOf(((ImageView) rating.findViewById(R.id.fourStars)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.star_stroke, shadowOf(((ImageView) rating.findViewById(R.id.fiveStars)).getDrawable()).getCreatedFromResId());
        // Handling the rating dialog resets counter_app to 0.
        assertEquals(0, app.getSharedPreferences("preference", 0).getInt("counter_app", -1));
        assertNotNull(MainActivity.reviewInfo);
    }

    @Test
    public void firstStartDisclosureThenBackupRestoreThenInfoRememberedWhenNotWanted() throws Exception {
        // Plants a backup at the path restore reads from, with three known bytes so the copy can
        // be compared byte for byte.
        File backup = new File(Environment.getExternalStorageDirectory(), ".EvviTo/Secret.db");
        backup.getParentFile().mkdirs();
        Files.write(backup.toPath(), new byte[]{1, 2, 3});
        // startHomeAsIs leaves the first-run flags unset, so the disclosure dialog comes first.
        // Its OK leads to the restore prompt because a backup exists.
        MainActivity home = startHomeAsIs().get();
        assertEquals(app.getString(R.string.device_administrator_permission_title),
                ((TextView) home.alertDialog.findViewById(R.id.text_title)).getText().toString());
        home.alertDialog.findViewById(R.id.text_ok).performClick();
        assertEquals(app.getString(R.string.restore_backup_title),
                ((TextView) home.alertDialog.findViewById(R.id.text_title)).getText().toString());
        home.alertDialog.findViewById(R.id.text_ok).performClick();
        // The restore finishes off the main thread, so the test polls until pref_is_restored is
        // true.
        Screens.waitFor(new Screens.Condition() {
            @Override
            public boolean holds() {
                return prefs.getBoolean("pref_is_restored", false);
            }
        });
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(app.getDatabasePath("Secret.db").toPath()));

        // After the restore, alertDialog is reused for the FAQ info. Closing it stores
        // pref_show_info, so a second start shows no dialog and leaves alertDialog null.
        assertEquals(app.getString(R.string.faq), ((TextView) home.alertDialog.findViewById(R.id.text_title)).getText().toString());
        home.alertDialog.findViewById(R.id.text_close).performClick();
        assertTrue(prefs.getBoolean("pref_show_info", false));
        MainActivity again = startHomeAsIs().get();
        assertNull(again.alertDialog);
    }

    @Test
    public void backTwiceShowsTheInterstitialThenTheLockScreen() {
        MainActivity home = startHome();
        // The first press only warns and starts nothing.
        home.onBackPressed();
        assertEquals("Press again to Exit", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        // A second press within the window starts the lock screen and finishes home; idle() lets
        // any posted ad step run first.
        home.onBackPressed();
        idle();
        assertScreen(AuthByFingerPrint.class, next(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aPressAfterASecondOnlyWarnsAgain() {
        MainActivity home = startHome();
        home.onBackPressed();
        // 1100 ms is past the 1 s window, so the second press counts as a first press again and
        // only warns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        home.onBackPressed();
        idle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theHomeKeyActsAsBack() {
        MainActivity home = startHome();
        // The Home key arrives as a close-system-dialogs broadcast with reason "homekey"; two
        // broadcasts mirror the two back presses.
        Intent homeKey = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        app.sendBroadcast(homeKey);
        idle();
        app.sendBroadcast(homeKey);
        idle();
        assertScreen(AuthByFingerPrint.class, next(home));
    }

    @Test
    public void deniedMediaPermissionsLeadToTheSettingsDialog() {
        // With the disclosure and info flags set, no dialog stands in front, and home asks for the
        // media permissions directly.
        prefs.edit().putBoolean("pref_key_disclosure", true).putBoolean("pref_show_info", true).commit();
        MainActivity home = startHomeAsIs().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertEquals(3, asked.requestedPermissions.length);
        // -1 is PackageManager.PERMISSION_DENIED, so all three permissions are refused.
        home.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{-1, -1, -1});
        assertEquals(app.getString(R.string.device_permission_title),
                ((TextView) home.alertDialog.findViewById(R.id.text_title)).getText().toString());
        home.alertDialog.findViewById(R.id.text_ok).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The app details settings are opened for a result under request code 2.
        assertEquals(2, settings.requestCode);
    }

    @Test
    public void leavingHomeBacksTheDatabaseUpToTheVaultFolder() {
        ActivityController<MainActivity> home = startHomeAfterFirstRun();
        // Destroying home starts the backup service. Robolectric only records started services, so
        // the test builds the service and runs onHandleIntent itself.
        home.pause().stop().destroy();
        Intent backup = shadowOf(home.get()).getNextStartedService();
        assertEquals(SafeFolderBackupService.class.getName(), backup.getComponent().getClassName());
        SafeFolderBackupService service = Robolectric.buildService(SafeFolderBackupService.class, backup).create().get();
        service.onHandleIntent(backup);
        // The backup lands at the same external path the restore test reads from.
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".EvviTo/Secret.db").exists());
    }

    @Test
    public void privacyPolicyShowsItsText() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals(app.getString(R.string.info_privacy_policy),
                ((TextView) policy.findViewById(R.id.text_view_privacy_policy)).getText().toString());
        assertEquals(View.VISIBLE, policy.findViewById(R.id.text_view_privacy_policy).getVisibility());
    }

    @Test
    public void drawerFaqRowOpensTheListATopicAndBackReturnsToTheListThenHome() {
        MainActivity home = startHome();
        RecyclerView rows = home.findViewById(R.id.left_drawer);
        assertEquals("FAQ", ((TextView) rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.txt_title)).getText());
        // Position 4 is checked to be the FAQ row before it is clicked.
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        FAQActivity list = Robolectric.buildActivity(FAQActivity.class, next(home)).setup().get();
        idle();
        android.widget.ListView topics = list.findViewById(R.id.faq_list);
        // Position 1 with id 1 is the hide-photos topic, recorded in FAQActivity's static flags
        // before the topic screen starts.
        topics.performItemClick(null, 1, 1);
        assertTrue(FAQActivity.isHidePhotos);
        assertFalse(FAQActivity.isImportantMessage);
        // The topic screen is built from the intent the list started, so it gets the same extras.
        NewFaq topic = Robolectric.buildActivity(NewFaq.class, next(list)).setup().get();
        assertEquals(app.getString(R.string.txt_how_to_hide_photos), ((TextView) topic.findViewById(R.id.faq_title)).getText().toString());
        assertEquals(app.getString(R.string.photo_detail_3), ((TextView) topic.findViewById(R.id.txtExtraDetail)).getText().toString());
        // Back from a topic starts the FAQ list again, while back from the list just finishes it.
        topic.onBackPressed();
        assertScreen(FAQActivity.class, next(topic));
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    /**
     * java.util.Timer names its thread "Timer-" plus a number, so live threads with that prefix
     * count running timers.
     */
    private static int timerThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && thread.isAlive()) count++;
        }
        return count;
    }

    @Test
    public void aScreenRunsItsRefreshTimerOnlyWhileResumed() throws Exception {
        ActivityController<PrivacyPolicyActivity> screen = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        // The baseline is taken while resumed. Three pauses against two resumes should leave one
        // timer fewer if each resume starts a timer and each pause cancels it.
        final int whileResumed = timerThreads();
        screen.pause().resume().pause().resume().pause();
        // A cancelled timer thread ends asynchronously, so the count is polled before it is
        // asserted.
        Screens.waitFor(new Screens.Condition() {
            @Override
            public boolean holds() {
                return timerThreads() <= whileResumed - 1;
            }
        });
        assertTrue(timerThreads() <= whileResumed - 1);
    }

    @Test
    public void faceDownOpensTheChosenUrlAndLeavesTheVault() {
        // Enables face-down with type 2 and a bare host as its target string.
        prefs.edit().putBoolean("pref_is_face_down_enable", true).putInt("pref_face_down_type", 2)
                .putString("pref_face_down_string", "example.org").commit();
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric has no accelerometer by default; adding one lets the screen register its
        // listener.
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
        PrivacyPolicyActivity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // A z value of -9.8 means gravity points out of the screen, which is how face down reads.
        shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{0f, 0f, -9.8f}).build());
        assertEquals("http://example.org", next(screen).getDataString());
        assertTrue(screen.isFinishing());
    }
}
