package com.evvito.securesafefolderlock.evnemex.appLock;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// Still to be written: a later issue adds the app-lock monitor; isRunning tells whether it was started.
public class AppListService extends Service {
    public static boolean isRunning;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
