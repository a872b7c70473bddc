/*
 * Reads the default shared preferences that the application fills when it starts, and checks the
 * theme entries stored there as JSON text. The first test relies on the start that Robolectric
 * already ran before the test body. The second writes a list and then calls app.onCreate() again
 * to repeat the start. A list whose entries carry "local":true survives the restart unchanged,
 * while a non-local list and an empty list are both replaced by one that contains t1.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The first start seeds the lock themes; a later start keeps a local list. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void firstStartSeedsTheSelectedThemeAndTheList() {
        String theme = prefs.getString(app.getString(R.string.pref_theme), "");
        assertTrue(theme, theme.contains("\"name\":\"t0\"") && theme.contains("\"selected\":true"));
        String themes = prefs.getString(app.getString(R.string.pref_themes), "");
        assertTrue(themes, themes.contains("\"t0\"") && themes.contains("\"t1\""));
    }

    @Test
    public void laterStartKeepsALocalListAndRefreshesAnotherOne() {
        String key = app.getString(R.string.pref_themes);
        String local = "[{\"name\":\"mine\",\"local\":true,\"selected\":false}]";
        // commit() writes synchronously, so the onCreate call on the next line already sees this
        // list.
        prefs.edit().putString(key, local).commit();
        app.onCreate();
        assertEquals(local, prefs.getString(key, null));

        prefs.edit().putString(key, "[{\"name\":\"old\",\"local\":false,\"selected\":false}]").commit();
        app.onCreate();
        assertTrue(prefs.getString(key, null).contains("\"t1\""));

        // An empty saved list is refreshed too, instead of stopping the start.
        prefs.edit().putString(key, "[]").commit();
        app.onCreate();
        assertTrue(prefs.getString(key, null).contains("\"t1\""));
    }
}
