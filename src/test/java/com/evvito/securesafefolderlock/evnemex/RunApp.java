/*
 * Follows the app's launch chain the way the launcher would. It resolves the launcher activity,
 * using an alias's target class where there is one, then builds and sets up each screen and saves
 * a screenshot named by step and class. It idles the main looper for four seconds so timed starts
 * fire, then continues with the next started activity. The run ends when nothing, or nothing with
 * an explicit component, is started.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher would, under Robolectric: the manifest's launcher entry, then
 * every screen that the app itself starts, with a screenshot of each in target/screenshots/.
 * Run it with: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // An activity alias has no class of its own, so its targetActivity names the class to
        // build.
        String name = info.targetActivity != null ? info.targetActivity : info.name;
        int step = 0;
        // At most five screens run, even if screens keep starting one another.
        while (intent != null && step < 5) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            Screenshots.save(activity, ++step + "-" + screen.getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                name = intent.getComponent().getClassName();
            } else {
                intent = null;
            }
        }
    }
}
