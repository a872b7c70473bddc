package com.evvito.securesafefolderlock.evnemex.receiver;

import android.app.admin.DeviceAdminReceiver;

/** The app's device administrator: while it is active, the app cannot be uninstalled. */
public class UninstallAdminReceiver extends DeviceAdminReceiver {
}
