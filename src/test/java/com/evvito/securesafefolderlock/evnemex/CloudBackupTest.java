/*
 * Drives CloudBackupActivity against a LocalDriveServer whose root URL is passed through the
 * drive.root.url system property, with a small vault tree under external storage. Each test clicks
 * the upload or restore button and answers the account picker the screen starts. It then waits for
 * toasts, because the Drive work runs off the main thread, and reads the server's file list and
 * contents to see what was sent. Contacts are written through the ORMLite helper before the backup
 * action of SafeFolderBackupService runs, and after that the upload includes Secret.db. The hooks
 * start and stop the server around every test, so each test begins with an empty drive.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.evvito.securesafefolderlock.evnemex.cloudBackUp.CloudBackupActivity;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.HideContact;
import com.evvito.securesafefolderlock.evnemex.receiver.SafeFolderBackupService;
import com.google.api.services.drive.model.File;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import drive.LocalDriveServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cloud backup against the local Drive stand-in: upload the vault folder, restore it, and the error paths. */
@RunWith(RobolectricTestRunner.class)
public class CloudBackupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalDriveServer drive;
    private java.io.File vault;

    @Before
    public void driveAndVault() throws Exception {
        drive = LocalDriveServer.start();
        // The property carries this test's server URL and is set before any screen is started.
        System.setProperty("drive.root.url", drive.rootUrl());
        // The vault is the hidden .EvviTo folder. One photo under .images/Camera gives the upload
        // a nested folder and known bytes to compare.
        vault = new java.io.File(Environment.getExternalStorageDirectory(), ".EvviTo");
        new java.io.File(vault, ".images/Camera").mkdirs();
        Files.write(new java.io.File(vault, ".images/Camera/beach.jpg").toPath(), "first photo".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopDrive() {
        drive.stop();
        // Clearing the property keeps a later test in the same JVM from seeing this server's URL.
        System.clearProperty("drive.root.url");
    }

    /** Runs the main looper until the toast count has grown by the given number (the tasks work on their own threads). */
    private static void waitForToasts(final int before, final int more) throws Exception {
        Screens.waitFor(new Screens.Condition() {
            @Override
            public boolean holds() {
                // Uses >= so a toast shown before the wait began still counts. For example, with
                // before=3 and more=2 the wait ends once five toasts have appeared in total.
                return ShadowToast.shownToastCount() >= before + more;
            }
        });
    }

    /**
     * Answers the picker that the screen started for a result. RESULT_OK returns an intent
     * carrying an account name, and any other code returns no data, as a cancelled picker would.
     */
    private static void pickAccount(CloudBackupActivity screen, int resultCode) {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the account picker opened", picker);
        // This is the request code the screen uses for the account picker, so any other code means
        // a different activity was started.
        assertEquals(1000, picker.requestCode);
        Intent chosen = resultCode == Activity.RESULT_OK
                ? new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "owner@example.org") : null;
        shadowOf(screen).receiveResult(picker.intent, resultCode, chosen);
    }

    /**
     * Searches every stored file and returns the first title match, or null. Titles must therefore
     * be unique in the tree for the assertions to point at the right file.
     */
    private File find(String title) {
        for (File file : drive.files()) {
            if (title.equals(file.getTitle())) return file;
        }
        return null;
    }

    /**
     * Lists direct children only. Only the first parent id is read, so every stored file is
     * expected to have at least one parent.
     */
    private List<String> titlesUnder(File folder) {
        List<String> titles = new ArrayList<>();
        for (File file : drive.files()) {
            if (file.getParents().get(0).getId().equals(folder.getId())) titles.add(file.getTitle());
        }
        return titles;
    }

    /**
     * Stores one contact and releases the helper before the backup action runs. onHandleIntent is
     * called directly, so the backup finishes on the test thread before the method returns.
     */
    private void keepContact(String name) throws Exception {
        DatabaseHelper helper = OpenHelperManager.getHelper(app, DatabaseHelper.class);
        HideContact contact = new HideContact();
        contact.name = name;
        contact.phoneNumber = "555 0100";
        helper.getContactDao().create(contact);
        OpenHelperManager.releaseHelper();
        Intent backup = new Intent(app, SafeFolderBackupService.class).setAction("mysecretfolder.action.BACKUP");
        Robolectric.buildService(SafeFolderBackupService.class, backup).create().get().onHandleIntent(backup);
    }

    /**
     * Acquires and releases its own helper on each call, in the same way as keepContact.
     */
    private long contacts() throws Exception {
        DatabaseHelper helper = OpenHelperManager.getHelper(app, DatabaseHelper.class);
        long count = helper.getContactDao().countOf();
        OpenHelperManager.releaseHelper();
        return count;
    }

    @Test
    public void uploadSendsTheVaultFolderAndASecondUploadUpdatesTheSameFiles() throws Exception {
        keepContact("Ada");
        CloudBackupActivity screen = Screens.start(CloudBackupActivity.class, null);
        // Neither drop button is shown when the screen first starts.
        assertFalse("no dead buttons", screen.restoreDropButton.isShown() || screen.uploadDropButton.isShown());
        screen.findViewById(R.id.btn_upload_file_cloud).performClick();
        // The count is taken before the picker is answered, because the upload toast only follows
        // the choice of an account.
        int toasts = ShadowToast.shownToastCount();
        pickAccount(screen, Activity.RESULT_OK);
        // The chosen account is kept in the activity's private preferences. This is why the second
        // upload below reaches the server without a picker.
        assertEquals("owner@example.org", screen.getPreferences(Context.MODE_PRIVATE).getString("accountName", null));
        waitForToasts(toasts, 1);
        assertEquals("Uploaded Successfully", ShadowToast.getTextOfLatestToast());

        // The upload creates one top-level folder. The vault's .images folder and the database sit
        // directly under it, and the photo keeps Camera as its parent.
        File root = find("SecureFolderBackup");
        assertEquals("application/vnd.google-apps.folder", root.getMimeType());
        assertTrue(titlesUnder(root).contains(".images"));
        assertTrue(titlesUnder(root).contains("Secret.db"));
        File photo = find("beach.jpg");
        assertEquals(find("Camera").getId(), photo.getParents().get(0).getId());
        assertArrayEquals("first photo".getBytes(StandardCharsets.UTF_8), drive.content(photo.getId()));

        // A second upload must update the existing files in place: the file count stays the same,
        // and the same photo id now returns the new bytes.
        int stored = drive.files().size();
        Files.write(new java.io.File(vault, ".images/Camera/beach.jpg").toPath(), "second photo".getBytes(StandardCharsets.UTF_8));
        toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.btn_upload_file_cloud).performClick();
        waitForToasts(toasts, 1);
        assertEquals("Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, drive.files().size());
        assertArrayEquals("second photo".getBytes(StandardCharsets.UTF_8), drive.content(photo.getId()));
    }

    @Test
    public void restoreBringsBackTheFilesAndTheDatabaseAndALaterUploadStillUploads() throws Exception {
        keepContact("Ada");
        CloudBackupActivity screen = Screens.start(CloudBackupActivity.class, null);
        screen.findViewById(R.id.btn_upload_file_cloud).performClick();
        int toasts = ShadowToast.shownToastCount();
        pickAccount(screen, Activity.RESULT_OK);
        waitForToasts(toasts, 1);

        java.io.File photo = new java.io.File(vault, ".images/Camera/beach.jpg");
        // Removing the photo and every contact makes the restore's effect visible on both the
        // files and the database.
        photo.delete();
        DatabaseHelper helper = OpenHelperManager.getHelper(app, DatabaseHelper.class);
        helper.getContactDao().deleteBuilder().delete();
        OpenHelperManager.releaseHelper();
        assertEquals(0, contacts());

        toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.btn_restore_file_cloud).performClick();
        // A restore shows two toasts, and the later one is the success message.
        waitForToasts(toasts, 2);
        assertEquals("Downloaded Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("first photo", new String(Files.readAllBytes(photo.toPath()), StandardCharsets.UTF_8));
        // One contact again means the restored database replaced the emptied one.
        assertEquals(1, contacts());

        // After a restore, the upload button uploads again, also when it has to pass the account picker first.
        screen.getPreferences(Context.MODE_PRIVATE).edit().clear().commit();
        // With the saved account cleared, the new screen has to open the picker again. restoreMode
        // is set by hand to reproduce the state a restore leaves behind, and the upload must still
        // run from that state.
        CloudBackupActivity again = Screens.start(CloudBackupActivity.class, null);
        again.restoreMode = true;
        again.findViewById(R.id.btn_upload_file_cloud).performClick();
        toasts = ShadowToast.shownToastCount();
        pickAccount(again, Activity.RESULT_OK);
        waitForToasts(toasts, 1);
        assertEquals("Uploaded Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineCancelledPickerAndAFailedRequestEachSaySo() throws Exception {
        CloudBackupActivity screen = Screens.start(CloudBackupActivity.class, null);
        screen.findViewById(R.id.btn_upload_file_cloud).performClick();
        // A cancelled picker saves no account and does not open the picker a second time.
        pickAccount(screen, Activity.RESULT_CANCELED);
        assertNull(screen.getPreferences(Context.MODE_PRIVATE).getString("accountName", null));
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, choosing an account ends at the offline toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        screen.findViewById(R.id.btn_upload_file_cloud).performClick();
        pickAccount(screen, Activity.RESULT_OK);
        assertEquals("No network connection available.", ShadowToast.getTextOfLatestToast());

        // The network is back but the server is stopped, so the saved account is reused and the
        // failed request shows up as an error toast.
        shadowOf(cm).setActiveNetworkInfo(online);
        drive.stop();
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.btn_upload_file_cloud).performClick();
        waitForToasts(toasts, 1);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("The following error occurred:"));

        // A restore that cannot reach the drive says so, and keeps the database as it is.
        assertEquals(0, contacts());
        // Bytes written to Secret.db in the vault let the final check show that the failed restore
        // did not copy them over the app database.
        Files.write(new java.io.File(vault, "Secret.db").toPath(), "old".getBytes(StandardCharsets.UTF_8));
        toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.btn_restore_file_cloud).performClick();
        waitForToasts(toasts, 1);
        assertEquals("Request cancelled.", ShadowToast.getTextOfLatestToast());
        assertFalse(Arrays.equals("old".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(app.getDatabasePath("Secret.db").toPath())));
        // Restarted so that the After hook has a running server to stop.
        drive = LocalDriveServer.start();
    }
}
