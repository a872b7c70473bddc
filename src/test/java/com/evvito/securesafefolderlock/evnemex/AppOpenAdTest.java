/*
 * Checks that the app-open ad loads when the first activity starts and is shown once the app comes
 * back to the foreground. The test registers the process lifecycle content provider so the manager
 * can observe foreground changes. It starts one activity to trigger the first load, stops it, lets
 * two seconds of main-looper time pass, and then starts a second activity. Loads are made to fail
 * just before the return, so a null ad afterwards means the ad was shown and dismissed and no
 * replacement was loaded.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.FullScreenAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static com.evvito.securesafefolderlock.evnemex.Screens.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app-open ad on return to the app. The process lifecycle is one static owner for the
 * whole JVM, so this test runs in a sandbox of its own (the extra instrumented package only makes
 * the sandbox differ) and no other test's application observes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.ads.lock")
public class AppOpenAdTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        // FullScreenAd.failLoads is static, so leaving it true would make every later ad load in
        // this sandbox fail.
        FullScreenAd.failLoads = false;
    }

    @Test
    public void anAppOpenAdShowsWhenTheAppComesBack() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        AppOpenManager manager = new AppOpenManager(app);
        ActivityController<PrivacyPolicyActivity> first = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        idle();
        assertNotNull("loaded on the first start", manager.appOpenAd);
        first.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        FullScreenAd.failLoads = true;
        Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        idle();
        assertNull("shown, dismissed and not reloaded", manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }
}
