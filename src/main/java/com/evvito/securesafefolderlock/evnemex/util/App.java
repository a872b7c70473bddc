/*
 * Runs once when the process starts: it sets up Firebase analytics and crash logging, creates the
 * AppOpenManager, then seeds two theme preferences from the JSON that
 * FacebookAdHelper.getThemesJson returns. pref_theme receives the first fetched theme, marked
 * selected, only when nothing is saved yet. pref_themes is filled when empty, or replaced with a
 * fresh list unless the saved list starts with a local theme. Every preference write is followed
 * by commit on the same ActivityHelper.
 */
package com.evvito.securesafefolderlock.evnemex.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.ads.helpers.ActivityHelper;
import app.ads.helpers.FacebookAdHelper;

import com.google.common.reflect.TypeToken;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.evvito.securesafefolderlock.evnemex.AppOpenManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.model.Theme;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class App extends MultiDexApplication {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseAnalytics.getInstance(this);

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log("my message");

        new AppOpenManager(this);
        final Handler handler = new Handler();
        Timer timer = new Timer();

        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        };
        timer.schedule(doAsynchronousTask, 0, 4500);

        ActivityHelper helper = new ActivityHelper(this);

        // The TypeToken keeps the generic ArrayList<Theme> type, so Gson builds Theme objects for
        // the elements instead of plain maps; the same Type serves every parse below.
        Type listType = new TypeToken<ArrayList<Theme>>() {
        }.getType();
        Gson gson = new Gson();

        // store the first theme as the selected one if none is saved
        if (TextUtils.isEmpty(helper.getString(R.string.pref_theme))) {
            // When the fetch gives null or an empty string nothing is stored, so the empty
            // preference sends a later launch down this path again.
            String data = FacebookAdHelper.getThemesJson(this);
            if (data != null && !data.isEmpty()) {
                ArrayList<Theme> themes = gson.fromJson(data, listType);
                // The first theme in the fetched list becomes the saved selection; an empty list
                // has none to save.
                if (!themes.isEmpty()) {
                    Theme theme = themes.get(0);
                    theme.setSelected(true);
                    // Saved as one Theme object, not a list, unlike pref_themes.
                    helper.putString(R.string.pref_theme, new Gson().toJson(theme));
                    helper.commit();
                }
            }
        }

        //add themes pref if not exist
        if (TextUtils.isEmpty(helper.getString(R.string.pref_themes))) {
            String data = FacebookAdHelper.getThemesJson(this);
            if (data != null && !data.isEmpty()) {
                ArrayList<Theme> themes = gson.fromJson(data, listType);
                helper.putString(R.string.pref_themes, gson.toJson(themes));
                helper.commit();
            }
        } else {
            ArrayList<Theme> themes = new Gson().fromJson(helper.getString(R.string.pref_themes), new TypeToken<ArrayList<Theme>>() {
            }.getType());
            // refresh the saved themes unless they are local ones (an empty list is refreshed)
            if (themes.isEmpty() || !themes.get(0).isLocal()) {
                String data = FacebookAdHelper.getThemesJson(this);
                if (data != null && !data.isEmpty()) {
                    // The fetched text is parsed and serialized again rather than stored raw, so
                    // pref_themes always holds Gson's form of the Theme fields.
                    helper.putString(R.string.pref_themes, gson.toJson(gson.<ArrayList<Theme>>fromJson(data, listType)));
                    helper.commit();
                }
            }
        }

    }

}
