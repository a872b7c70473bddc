/*
 * Robolectric tests of the splash flow: after a 3 s delay the splash reads a build record from
 * FirebaseDatabase and, from its version fields, either shows the interstitial and opens
 * IndexActivity or shows an update dialog. useBuildRecord points the database at a temporary JSON
 * file, and restore undoes that and the ad-failure switch after every test, so each test starts
 * from the defaults.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.FullScreenAd;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash → after 3 s the version check → interstitial → index, or an update dialog. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @After
    public void restore() {
        System.clearProperty(FirebaseDatabase.DATA_FILE_PROPERTY);
        // reset drops the loaded database state so the next test reads without the file.
        FirebaseDatabase.reset();
        FullScreenAd.failLoads = false;
    }

    private SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper clock by 3 s so the delayed step runs; the extra idle then runs what
        // that step posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static void useBuildRecord(double current, double min) throws IOException {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        // The tests assume the app's own version is at least 1.0 and under 9.0: (9.0, 9.0) must
        // force an update, (9.0, 1.0) only offer one.
        Files.writeString(file.toPath(), "{\"user\":{\"build\":{\"app_name\":\"Vault\",\"current_version\":" + current
                + ",\"min_version\":" + min + ",\"force_title\":\"Update now\",\"soft_title\":\"New version\"}}}");
        System.setProperty(FirebaseDatabase.DATA_FILE_PROPERTY, file.getPath());
        // reset makes the next database read load the new file.
        FirebaseDatabase.reset();
    }

    private static void assertStarted(SplashActivity splash, Class<?> screen) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Throws a NullPointerException when nothing was started.
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void upToDateStartShowsTheInterstitialThenOpensTheIndex() {
        SplashActivity splash = startSplash();
        // With no build record the splash goes straight on, shows the loaded ad and clears the
        // static field.
        assertNull("the shown ad is cleared", SplashActivity.interstitialAd);
        assertStarted(splash, IndexActivity.class);
    }

    @Test
    public void aFailedAdLoadStillOpensTheIndex() {
        // Every ad load fails, so the splash must still reach the index without an ad.
        FullScreenAd.failLoads = true;
        assertStarted(startSplash(), IndexActivity.class);
    }

    @Test
    public void belowTheMinimumVersionTheForcedDialogOffersUpdateAndExit() throws IOException {
        useBuildRecord(9.0, 9.0);
        SplashActivity splash = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Forced mode hides the Not now row and shows Exit, and nothing opens until the user picks
        // one.
        assertEquals(View.GONE, dialog.findViewById(R.id.nownoew).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.exit).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.findViewById(R.id.txt_update).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        // Update opens the store page for this package and finishes the splash.
        assertEquals("market://details?id=" + splash.getPackageName(), store.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void exitOnTheForcedDialogClosesTheApp() throws IOException {
        useBuildRecord(9.0, 9.0);
        SplashActivity splash = startSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_exit).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aNewerVersionOffersAnUpdateAndNotNowGoesOn() throws IOException {
        useBuildRecord(9.0, 1.0);
        SplashActivity splash = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.nownoew).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.exit).getVisibility());

        // Not now dismisses the dialog and the flow continues to the index.
        dialog.findViewById(R.id.txt_notnow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
        assertStarted(splash, IndexActivity.class);
    }
}
