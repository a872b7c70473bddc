/*
 * Copies the "Secret.db" database to a hidden folder on external storage on a worker thread.
 * startBackup sends the backup action to this IntentService. onHandleIntent performs the copy only
 * for that action, only when external storage is writable, and only when the database file exists.
 * Every failure is printed and swallowed, so callers get no result.
 */
package com.evvito.securesafefolderlock.evnemex.receiver;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class SafeFolderBackupService extends IntentService {
    public SafeFolderBackupService() {
        super("SafeFolderBackupService");
    }

    /**
     * Any failure to start the service is printed and swallowed, so a missed backup is not
     * reported to the caller.
     */
    public static void startBackup(Context context) {
        try {
            Intent intent = new Intent(context, SafeFolderBackupService.class);
            intent.setAction("mysecretfolder.action.BACKUP");
            context.startService(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        String action;

        // The intent is checked for null before its action is read, and an unknown action is
        // ignored.
        if (intent != null) {
            action = intent.getAction();
            if ("mysecretfolder.action.BACKUP".equals(action)) {
                try {
                    File externalStorageDir = Environment.getExternalStorageDirectory();
                    // If the storage root is not writable, the method returns without creating the
                    // folder or copying anything.
                    if (externalStorageDir.canWrite()) {
                        String oldPath = getDatabasePath("Secret.db").getAbsolutePath();
                        String newPath = Environment.getExternalStorageDirectory()
                                + File.separator + ".EvviTo/Secret.db";
                        File currentDB = new File(oldPath);
                        File backupDB = new File(newPath);

                        // If the database was never created, there is nothing to copy and no
                        // folder is made.
                        if (currentDB.exists()) {
                            // Creates ".EvviTo" and any missing parents; it does nothing if they
                            // already exist.
                            backupDB.getParentFile().mkdirs();
                            // Opening the output stream truncates an earlier backup.
                            // Try-with-resources closes both channels even when the copy throws.
                            try (FileChannel src = new FileInputStream(currentDB).getChannel();
                                 FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                                dst.transferFrom(src, 0, src.size());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }


}
