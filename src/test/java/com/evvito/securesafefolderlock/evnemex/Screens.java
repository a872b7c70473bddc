/*
 * Helpers for Robolectric screen tests that drive the paused main looper and the app's screens as
 * a user would. Each helper that changes the UI ends by running the main looper's queue, so
 * dialogs, hints and results posted by the app exist before the test asserts.
 * startHomeAfterFirstRun grants the media permissions and stores the first-run flags, then starts
 * home through startHomeAsIs.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evvito.securesafefolderlock.evnemex.widget.PatternView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: run the main looper's queue, wait for work on other threads, start a screen or home as the system would, tap a menu item in the bar, find the hint shown, draw a pattern. */
public final class Screens {
    private Screens() {
    }

    public static void idle() {
        // Runs the main looper's tasks that are due; delayed tasks wait until its clock is
        // advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a test waits for while the screen's work runs on its own thread. */
    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper until the condition holds, waiting in real time (SystemClock only moves the looper's clock). */
    public static void waitFor(Condition condition) throws Exception {
        // At most 400 rounds of 25 ms, about 10 s; on timeout the loop ends without failing, and
        // the caller's next assertion reports it.
        for (int i = 0; i < 400 && !condition.holds(); i++) {
            idle();
            Thread.sleep(25);
        }
        // A final pass runs work posted by the step that made the condition true.
        idle();
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible before get()
        // returns it.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Home once the first-run dialogs are done and the media permissions granted. */
    public static ActivityController<MainActivity> startHomeAfterFirstRun() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
        // commit() writes synchronously, so the flags are stored before MainActivity reads them
        // during setup.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_key_disclosure", true).putBoolean("pref_show_info", true).commit();
        return startHomeAsIs();
    }

    public static ActivityController<MainActivity> startHomeAsIs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Taps the menu item where the screen's app bar shows it; fails when the bar does not show it. */
    public static void tapInBar(Activity screen, int item) {
        View button = screen.findViewById(item);
        // Fails both for a missing view and for one not shown, such as an item kept in the
        // overflow; the message uses the item's resource entry name.
        assertTrue("the bar shows " + screen.getResources().getResourceEntryName(item), button != null && button.isShown());
        button.performClick();
        idle();
    }

    /** The hint overlay shown last over the screen's window. */
    public static MaterialShowcaseView lastHint(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // Casts the decor's last child, so any other view added after the hint makes this cast
        // throw.
        return (MaterialShowcaseView) decor.getChildAt(decor.getChildCount() - 1);
    }

    /** Draws through the given cells of a 3×3 pattern (numbered row * 3 + column) in one touch. */
    public static void draw(PatternView view, int... cells) {
        // Example: a 300 px wide view gives 100 px cells, so cell 5 (column 2, row 1) is touched
        // at its centre, (250, 150).
        float cell = view.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    (cells[i] % 3 + 0.5f) * cell, (cells[i] / 3 + 0.5f) * cell, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }
}
