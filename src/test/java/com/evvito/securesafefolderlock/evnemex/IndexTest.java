/*
 * Checks the index screen under Robolectric: where Continue leads depending on the stored password
 * and lock flag, the tap debounce, the return from password setup, the share, rate and more-apps
 * buttons, and the ad strip online versus the loading view offline. Each test builds a fresh
 * IndexActivity through start(), seeds preferences first where it needs them, taps a view, flushes
 * the main looper, and reads the next started intent from the shadow.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;
import com.evvito.securesafefolderlock.evnemex.settings.SetPasswordActivity;
import com.google.android.gms.ads.AdError;

import app.ads.IndexAdManagerInterstitialLoadCallback;
import app.ads.IndexInterstitialContentCallback;
import app.ads.IndexManagerInterstitialContentCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The index screen: continue routes by password and lock, share, rate, more apps, offline. */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    /**
     * The Robolectric application, used to seed default preferences and to build expected strings
     * and package names.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds the screen through the full create-start-resume sequence, then advances the clock so
     * the first tap is not swallowed by the debounce.
     */
    private IndexActivity start() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // On a device the clock is far past the 1 s tap debounce; here it starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return index;
    }

    /**
     * Taps Continue and flushes posted work, returning the started intent or null when nothing
     * started.
     */
    private Intent tapContinue(IndexActivity index) {
        index.findViewById(R.id.txt_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(index).getNextStartedActivity();
    }

    /**
     * Stores a password and sets the named flag to true. Passing an unrelated key such as
     * "pref_unused" leaves pref_pin_lock unset, which selects the path without a lock.
     */
    private void setSecret(String pinLockFlag) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_password", "secret1")
                .putBoolean(pinLockFlag, pinLockFlag != null).commit();
    }

    @Test
    public void continueWithoutPasswordStartsSetupForResult() {
        IndexActivity index = start();
        index.findViewById(R.id.txt_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no password, Continue opens password setup for a result with code 300 and the extra
        // "index"="back".
        ShadowActivity.IntentForResult setup = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(SetPasswordActivity.class.getName(), setup.intent.getComponent().getClassName());
        assertEquals(300, setup.requestCode);
        assertEquals("back", setup.intent.getStringExtra("index"));
    }

    @Test
    public void continueWithPasswordAndLockOpensTheLockScreen() {
        setSecret("pref_pin_lock");
        IndexActivity index = start();
        assertEquals(AuthByFingerPrint.class.getName(), tapContinue(index).getComponent().getClassName());
        // Handing over to the lock screen also finishes the index screen.
        assertTrue(index.isFinishing());
    }

    @Test
    public void continueWithPasswordAndNoLockOpensHome() {
        setSecret("pref_unused");
        IndexActivity index = start();
        assertEquals(MainActivity.class.getName(), tapContinue(index).getComponent().getClassName());
    }

    @Test
    public void anInterstitialThatFailsToShowStillOpensTheNextScreen() {
        setSecret("pref_unused");
        IndexActivity index = start();
        // Builds the failure by hand and feeds it to both interstitial callback kinds; each must
        // still open home, so a failed ad never leaves the user on the index screen.
        AdError notShown = new AdError(1, "Ad not shown.", "com.google.android.gms.ads");
        new IndexInterstitialContentCallback(index.new IndexAdHolder()).onAdFailedToShowFullScreenContent(notShown);
        assertEquals(MainActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        new IndexManagerInterstitialContentCallback(new IndexAdManagerInterstitialLoadCallback(index)).onAdFailedToShowFullScreenContent(notShown);
        assertEquals(MainActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondTapWithinASecondIsIgnored() {
        setSecret("pref_unused");
        IndexActivity index = start();
        tapContinue(index);
        // 500 ms is inside the 1 s debounce, so the tap on the second continue view starts
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        index.findViewById(R.id.txt_conti_).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(index).getNextStartedActivity());
    }

    @Test
    public void comingBackFromSetupWithoutPasswordClosesTheTask() {
        IndexActivity index = start();
        tapContinue(index);
        // Result code 0 is RESULT_CANCELED; returning from setup with no password stored finishes
        // the index screen.
        shadowOf(index).receiveResult(shadowOf(index).getNextStartedActivityForResult().intent, 0, null);
        assertTrue(index.isFinishing());
    }

    @Test
    public void shareSendsTheAppNameAndStoreLink() {
        IndexActivity index = start();
        index.findViewById(R.id.image_share).performClick();
        Intent share = shadowOf(index).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Hey, I am using this amazing appSecure Folder download this app at:\n"
                        + "http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateDialogFillsStarsUpToTheTappedOneAndOkOpensTheStore() {
        IndexActivity index = start();
        index.findViewById(R.id.image_rate_us).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.threeStars).performClick();
        // Star ids in display order. After the third is tapped, indices 0 to 2 must be filled and
        // 3 to 4 stroked.
        int[] stars = {R.id.oneStar, R.id.twoStars, R.id.threeStars, R.id.fourStars, R.id.fiveStars};
        for (int i = 0; i < stars.length; i++) {
            ImageView star = dialog.findViewById(stars[i]);
            assertEquals(i < 3 ? R.drawable.star_fill : R.drawable.star_stroke,
                    shadowOf(star.getDrawable()).getCreatedFromResId());
        }
        // OK opens the store page for this package and dismisses the dialog.
        dialog.findViewById(R.id.alert_btn_ok).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(index).getNextStartedActivity().getDataString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        IndexActivity index = start();
        index.findViewById(R.id.image_more_app).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                shadowOf(index).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineShowsTheLoadingViewInsteadOfTheAdStrip() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the screen shows its loading view and hides the ad strip.
        shadowOf(cm).setActiveNetworkInfo(null);
        IndexActivity index = start();
        assertEquals(View.VISIBLE, index.findViewById(R.id.l_view).getVisibility());
        assertEquals(View.GONE, index.findViewById(R.id.h_scroll).getVisibility());
    }

    @Test
    public void onlineTheAdStripIsFilled() {
        IndexActivity index = start();
        assertEquals(View.VISIBLE, index.findViewById(R.id.h_scroll).getVisibility());
        // Online, the strip is visible and commonFrame holds exactly one child.
        assertEquals(1, index.commonFrame.getChildCount());
    }
}
