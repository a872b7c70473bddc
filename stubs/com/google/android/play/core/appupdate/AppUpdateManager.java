/* Stand-in for Play Core (the monolith is not served): reviews and updates are never offered here. */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(), true);
    }
}
