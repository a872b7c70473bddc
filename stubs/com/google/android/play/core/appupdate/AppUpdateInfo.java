/* Stand-in for Play Core (the monolith is not served): reviews and updates are never offered here. */
package com.google.android.play.core.appupdate;

/** UPDATE_NOT_AVAILABLE: there is no store here to offer one. */
public final class AppUpdateInfo {
    public int updateAvailability() {
        return 1;
    }
}
