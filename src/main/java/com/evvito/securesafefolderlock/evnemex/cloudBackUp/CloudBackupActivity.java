/*
 * Backs up a local hidden ".EvviTo" folder to a Google Drive folder named by
 * FacebookAdHelper.FOLDER_NAME, and restores it back to the device. A button press leads to
 * startBackupTask, which checks Play services, the chosen account and the network, asking the user
 * through dialogs or pickers when one is missing. onActivityResult re-enters startBackupTask once
 * the user has answered. An AsyncTask then builds the shared driveService and walks the folder
 * tree recursively in one direction. After a restore, a second task copies the downloaded
 * Secret.db over the app's database. The restoreMode flag, credential, driveService and wake lock
 * are shared by all of these steps.
 */
package com.evvito.securesafefolderlock.evnemex.cloudBackUp;

import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.ActivityHelper;
import app.ads.helpers.FacebookAdHelper;
import app.cloudbackup.ui.CloudBackupAdConfigListener;
import app.cloudbackup.ui.CloudBackupConnectionCallbacks;
import app.cloudbackup.ui.CloudBackupConnectionHelper;
import app.cloudbackup.ui.CloudBackupDismissListener;
import app.cloudbackup.ui.CloudBackupDisableListener;
import app.cloudbackup.ui.CloudBackupEnableListener;
import app.contracts.DriveConnector;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.ParentReference;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;
import com.evvito.securesafefolderlock.evnemex.util.App;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import soup.neumorphism.NeumorphCardView;

/**
 * One screen drives both directions of the backup, and a progress overlay covers it while a task
 * runs.
 */
public class CloudBackupActivity extends FaceDownDetectActivity {
    /**
     * The three request codes must differ so that onActivityResult can tell which dialog or picker
     * has returned.
     */
    static final int REQUEST_ACCOUNT_PICKER = 1000;
    static final int REQUEST_AUTHORIZATION = 1001;
    static final int REQUEST_GOOGLE_PLAY_SERVICES = 1002;
    /**
     * These scopes go to the GoogleAccountCredential built at the end of onCreate, so every Drive
     * REST call runs with them.
     */
    public static final String[] DRIVE_SCOPES = {"https://www.googleapis.com/auth/drive.metadata.readonly",
            "https://www.googleapis.com/auth/drive"};
    public DriveConnector driveConnector;
    /**
     * This field is written by the background tasks through buildDriveService and then read by
     * every Drive helper below on that same worker thread. A null here makes those helpers throw.
     */
    public com.google.api.services.drive.Drive driveService;
    public GoogleAccountCredential credential;
    public FirebaseRemoteConfig remoteConfig;
    public InterstitialAd interstitialAd;
    public LinearLayout bannerContainer;
    public FrameLayout admobBannerContainer;
    public ProgressBar progressBar;
    public TextView loadingText;
    public RelativeLayout progressLayout;
    public NeumorphCardView uploadCloudButton, restoreCloudButton;
    /**
     * startBackupTask passes this field, not its argument, whenever it re-enters after a stored
     * account is found. onActivityResult also passes it, so it must already hold the wanted
     * direction before any dialog is shown.
     */
    public boolean restoreMode;
    public Button restoreDropButton, uploadDropButton;
    /**
     * Both tasks release this lock only when isHeld reports true. That makes a release safe even
     * when nothing took the lock.
     */
    public PowerManager.WakeLock wakeLock;

    /**
     * Runs on the download task's worker thread after driveService has been set. Every folder the
     * search returns is restored into the same local directory. With two matching folders, the
     * second one's files overwrite same-named files from the first.
     */
    public void downloadBackupFolder() {
        try {

            String DirName = FacebookAdHelper.FOLDER_NAME;

            // The query selects folders that are not trashed and carry the backup title. The loop
            // then re-checks the title with equals before using each result.
            for (com.google.api.services.drive.model.File File :

                    driveService.files().list()
                            .setQ("mimeType='application/vnd.google-apps.folder' and trashed=false" +

                                    " and title ='" + DirName + "'")
                            .execute().getItems()) {


                if (File.getTitle().equals(DirName)) {
                    // mkdir creates only this one level, which is enough because the parent is the
                    // external storage root. Its result is not checked, and a failure shows up
                    // later as an exception when a file is written.
                    java.io.File downloadFolder = new java.io.File(Environment.getExternalStorageDirectory() + "/.EvviTo/");
                    if (!downloadFolder.exists()) {
                        downloadFolder.mkdir();
                    }
                    downloadFolderContents(downloadFolder, File);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            // A failed listing or download ends the restore, which then reports it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Mirrors one Drive folder into a local directory, depth first. Each child costs two requests:
     * the child listing gives only IDs, so files().get is called to learn the title, mime type and
     * download URL. Any failure, including one deep in the recursion, is wrapped in
     * RuntimeException. That stops the whole restore instead of skipping one item.
     */
    public final void downloadFolderContents(java.io.File downloadFolder, com.google.api.services.drive.model.File folder) {
        try {


            for (com.google.api.services.drive.model.ChildReference child : driveService
                    .children().list(folder.getId()).execute().getItems()) {

                System.out.println("File Id: " + child.getId() + child.getKind());

                com.google.api.services.drive.model.File driveFile = driveService.files()
                        .get(child.getId()).execute();

                // The local name is the Drive title unchanged. This is why it must pass the
                // containment check before anything is created or written.
                java.io.File target = new java.io.File(downloadFolder.getAbsolutePath()
                        + java.io.File.separator
                        + driveFile.getTitle());
                // A title such as "../a" would resolve to a path beside .EvviTo rather than inside
                // it, so that child is skipped. A title of "." resolves to the folder itself and
                // is skipped as well.
                if (!isInsideFolder(downloadFolder, target)) {
                    continue;
                }

                // Drive folders turn into local directories and are restored by recursion into the
                // same method. The target was already checked, so the recursion stays under the
                // base.
                if (driveFile.getMimeType().equals("application/vnd.google-apps.folder")) {
                    java.io.File dir = new java.io.File(downloadFolder.getAbsolutePath()
                            + java.io.File.separator
                            + driveFile.getTitle());
                    dir.mkdir();
                    downloadFolderContents(dir, driveFile);

                } else {

                    java.io.File localFile = new java.io.File(downloadFolder.getAbsolutePath()
                            + java.io.File.separator
                            + driveFile.getTitle());

                    com.google.api.services.drive.Drive service = driveService;

                    InputStream is = null;
                    // Only children with a non-empty download URL are fetched. For the others the
                    // input stream stays null, and no local file is created.
                    if (driveFile.getDownloadUrl() != null && driveFile.getDownloadUrl().length() > 0) {
                        try {
                            HttpResponse resp =
                                    service.getRequestFactory().buildGetRequest(new GenericUrl(driveFile.getDownloadUrl()))
                                            .execute();
                            is = resp.getContent();
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    }

                    // FileOutputStream truncates any existing local file of the same name, so a
                    // restore replaces files rather than merging into them.
                    if (is != null) {
                        try (InputStream input = is;
                             OutputStream outputStream = new FileOutputStream(localFile)) {
                            int read = 0;
                            byte[] bytes = new byte[1024];

                            // The copy stops on a read of zero as well as on end of stream (-1).
                            // Data moves in 1024-byte chunks.
                            while ((read = is.read(bytes)) > 0) {
                                outputStream.write(bytes, 0, read);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    }
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Resolves both paths canonically, so ".." parts and symbolic links are settled before the
     * prefix test.
     */
    private static boolean isInsideFolder(java.io.File base, java.io.File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The trailing separator keeps a sibling such as "/sdcard/.EvviToX" from passing as inside
        // "/sdcard/.EvviTo". It also means the base folder itself never counts as inside.
        String prefix = basePath.endsWith(java.io.File.separator) ? basePath : basePath + java.io.File.separator;
        return targetPath.startsWith(prefix);
    }

    /**
     * The checks run in a fixed order: Play services, then account, then network. Each dialog or
     * picker that the first two may open ends this call, and onActivityResult calls back in later.
     * Only the last branch starts an AsyncTask, and which one depends on the restore argument.
     */
    public final void startBackupTask(boolean restore) {

        int checkGooglePlay = 0;

        // Zero is the value GoogleApiAvailability returns when the services are ready. Any other
        // code counts as not ready.
        boolean isGooglePlayReady = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == checkGooglePlay;
        if (!isGooglePlayReady) {
            GoogleApiAvailability apiAvailability =
                    GoogleApiAvailability.getInstance();
            int code = apiAvailability.isGooglePlayServicesAvailable(
                    this);

            // When the error cannot be resolved by the user, nothing is shown and the call simply
            // ends.
            if (apiAvailability.isUserResolvableError(code)) {
                GoogleApiAvailability.getInstance().getErrorDialog(
                        this,
                        code, REQUEST_GOOGLE_PLAY_SERVICES).show();
            }
        } else if (credential.getSelectedAccountName() == null) {
            // The account chosen earlier is kept in this activity's private preferences under
            // "accountName". It is written by the REQUEST_ACCOUNT_PICKER branch of
            // onActivityResult.
            SharedPreferences settings =
                    getPreferences(Context.MODE_PRIVATE);
            String accountName = settings.getString("accountName", null);
            if (accountName != null) {
                credential.setSelectedAccountName(accountName);
                // This recursion ends after one level, because the credential now has an account
                // name and the next call takes a later branch.
                startBackupTask(restoreMode);
            } else {
                // The picker's result arrives in onActivityResult as REQUEST_ACCOUNT_PICKER.
                startActivityForResult(
                        this.credential.newChooseAccountIntent().setFlags(
                                Intent.FLAG_ACTIVITY_NO_USER_ACTION),
                        REQUEST_ACCOUNT_PICKER);
            }
        } else {
            boolean isNetworkAvailable = FacebookAdHelper.isNetworkAvailable(this);
            if (!isNetworkAvailable) {
                Toast.makeText(CloudBackupActivity.this, "No network connection available.", Toast.LENGTH_SHORT).show();
            } else {
                // Network availability is checked again inside each branch. Neither task starts
                // unless the helper reports a connection.
                if (restore) {
                    boolean connected = FacebookAdHelper.isNetworkAvailable(this);
                    if (connected) {
                        new DownloadBackupTask().execute();
                    }
                } else {
                    boolean connectedD = FacebookAdHelper.isNetworkAvailable(this);
                    if (connectedD) {
                        new UploadBackupTask().execute();
                    }
                }
            }
        }
    }

    /**
     * Builds a Drive v2 client for the credential and stores it in driveService before returning
     * it. The listing afterwards forces an early request, so a missing grant fails here instead of
     * partway through a transfer. Any IOException makes it return null. The tasks assign that null
     * to driveService, their next Drive call throws, and that exception ends up cancelling the
     * task.
     */
    public com.google.api.services.drive.Drive buildDriveService(GoogleAccountCredential credential) {

        try {

            com.google.api.services.drive.Drive.Builder builder = new com.google.api.services.drive.Drive
                    .Builder(AndroidHttp.newCompatibleTransport(), JacksonFactory.getDefaultInstance(), credential);
            // The root URL can be overridden through the "drive.root.url" system property. Without
            // it, the library's default endpoint is used.
            builder.setRootUrl(System.getProperty("drive.root.url", com.google.api.services.drive.Drive.DEFAULT_ROOT_URL));
            driveService = builder.setApplicationName(
                                        getResources().getString(R.string.app_name))
                                        .build();
            // Test request so that missing authorization surfaces here
            FileList drive = driveService.files().list().execute();
            return driveService;

        } catch (IOException exception) {
            // Only a recoverable auth failure starts the consent screen, and its result returns as
            // REQUEST_AUTHORIZATION. Other IOExceptions just lead to null.
            if (exception instanceof UserRecoverableAuthIOException) {
                startActivityForResult(
                        ((UserRecoverableAuthIOException) exception).getIntent()
                                .setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION),
                        REQUEST_AUTHORIZATION);
            }
            return null;
        }
    }

    /**
     * Looks the extension of the file's URI up in the platform MIME table. It returns null when
     * the extension is unknown or missing.
     */
    public String getMimeType(java.io.File fileUrl) {

        String fileNameExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(fileUrl).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileNameExtension);

        return type;
    }

    /**
     * Finds a folder by title, or creates it. With a parent, only that parent's direct children
     * are searched, and the first child whose title matches is returned, whatever its type. With
     * no parent, the search covers the whole Drive for non-trashed folders with that title. A
     * search failure throws, and a creation failure returns null.
     */
    public final File getOrCreateFolder(String DirName, com.google.api.services.drive.model.File parent) {

        try {

            if (parent != null) {
                com.google.api.services.drive.model.ChildList children = driveService.children().list(parent.getId()).execute();
                Log.i("CloudBackupActivity", "getDirFile: " + children.getItems().size());
                for (com.google.api.services.drive.model.ChildReference child : children.getItems()) {
                    com.google.api.services.drive.model.File driveFile = driveService.files().get(child.getId()).execute();
                    System.out.println("File Id: " + child.getId() + child.getKind() + "---" + driveFile.getTitle());

                    // A duplicate title in the same parent resolves to whichever child the listing
                    // returns first.
                    if (driveFile.getTitle().equals(DirName)) {
                        return driveFile;
                    }
                }
            } else {
                com.google.api.services.drive.Drive.Files.List files = driveService.files().list()
                        .setQ("mimeType='application/vnd.google-apps.folder' and trashed=false" +
                                " and title ='" + DirName + "'");
                Log.i("CloudBackupActivity", "getDirFile:DirName " + DirName);

                com.google.api.services.drive.model.FileList fileList = files.execute();
                if (fileList.getItems() != null) {
                    // The loop returns on its first item, so only the first match from the query
                    // is used. An empty list falls through to creation.
                    for (com.google.api.services.drive.model.File File : fileList.getItems()) {

                        return File;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // The search failed: stop here rather than create a second folder of the same name.
            throw new RuntimeException(e);
        }

        // No existing folder found: create it
        try {

            // The folder mime type is what makes Drive create a folder instead of an empty file.
            com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File();
            fileMetadata.setTitle(DirName);
            fileMetadata.setMimeType("application/vnd.google-apps.folder");

            com.google.api.services.drive.model.File file;

            // With no parent, no parents are set and the new folder goes to the root of Drive.
            if (parent != null) {
                String parentId = parent.getId();

                fileMetadata.setParents(
                        Collections.singletonList(
                                new ParentReference().setId(parentId)));


                // The fields filter limits the response to id and parents. Callers therefore get
                // an object without a title, and should rely only on getId.
                file = driveService.files().insert(fileMetadata)
                        .setFields("id, parents")
                        .execute();


            } else {

                file = driveService.files().insert(fileMetadata)
                        .setFields("id")
                        .execute();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends one local file into the Drive folder parent. Each child of the parent is fetched, and
     * a child with the same title gets new content while keeping its existing mime type.
     * Exceptions in this first pass are only logged, and control falls through to the plain insert
     * below. An insert failure is rethrown.
     */
    public final com.google.api.services.drive.model.File uploadOrUpdateFile(java.io.File uploadFile, String fileTitle, com.google.api.services.drive.model.File parent) {

        try {
            Log.d("DRIVEDATA==>>", "getUploadFiles: " + parent);

            // This takes one listing request plus one metadata request per child. Each uploaded
            // file therefore costs as many requests as its folder has entries.
            com.google.api.services.drive.model.ChildList children = driveService.children().list(parent.getId()).execute();
            com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File();
            for (com.google.api.services.drive.model.ChildReference child : children.getItems()) {
                if (child.size() > 0) {
                    com.google.api.services.drive.model.File driveFile = driveService.files().get(child.getId()).execute();

                    if (driveFile != null && fileTitle.equals(driveFile.getTitle())) {
                        // The update reuses the Drive file's stored mime type rather than one
                        // guessed from the local extension.
                        final FileContent fileContent = new FileContent(driveFile.getMimeType(), uploadFile);
                        final Drive driveService = this.driveService;
                        final String fileId = child.getId();
                        return driveService.files().update(fileId, driveFile, fileContent).execute();
                    }
                } else {

                    fileMetadata.setParents(
                            Collections.singletonList(
                                    new ParentReference().setId(child.getId())));

                    final FileContent fileContent = new FileContent(getMimeType(uploadFile), uploadFile);
                    final Drive driveService = this.driveService;
                    return driveService.files().insert(fileMetadata, fileContent).setFields("id, parents")
                            .execute();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Not updated above: insert as a new file under the parent
        try {

            // When nothing was updated, the file is inserted as new under parent, named fileTitle.
            // Its mime type comes from getMimeType and may be null.
            final File fileMetadata = new File();
            fileMetadata.setTitle(fileTitle);
            String parentId = parent.getId();
            fileMetadata.setParents(
                    Collections.singletonList(
                            new ParentReference().setId(parentId)));

            final FileContent fileContent = new FileContent(getMimeType(uploadFile), uploadFile);

            final Drive driveService = this.driveService;

            final File file = driveService.files().insert(fileMetadata, fileContent)
                    .setFields("id, parents")
                    .execute();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // The upload task reports the failure instead of its success.
            throw new RuntimeException(e);
        }
    }

    /**
     * Walks a local directory depth first, mapping each subdirectory to a Drive folder through
     * getOrCreateFolder and each file through uploadOrUpdateFile. Any exception stops the walk and
     * is rethrown wrapped. Files already sent stay on Drive.
     */
    public final void uploadFolderContents(java.io.File uploadFile, com.google.api.services.drive.model.File parent) {

        try {
            // listFiles returns null both for a plain file and for an unreadable directory. Both
            // cases end the call without doing anything.
            java.io.File[] uploadFiles = uploadFile.listFiles();

            if (uploadFiles != null) {
                if (uploadFiles.length > 0) {
                    for (int i = 0; i < uploadFiles.length; i++) {

                        if (uploadFiles[i].isDirectory()) {

                            uploadFolderContents(uploadFiles[i], getOrCreateFolder(uploadFiles[i].getName(), parent));
                            Log.d("CloudBackupActivity", "uploadFilesrftgfghtygh: " + uploadFiles[i] + "====>>>" + uploadFiles[i].getName());
                        } else {

                            com.google.api.services.drive.model.File file = uploadOrUpdateFile(uploadFiles[i], uploadFiles[i].getName(), parent);
                            // The argument here is a plain file, so listFiles gives null and this
                            // call returns at once.
                            uploadFolderContents(uploadFiles[i], file);
                        }

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Routes each returned request code back into startBackupTask, or reconnects the helper's
     * GoogleApiClient. Results the user cancels only end the flow, except for a Play services
     * cancel, which shows a toast.
     */
    @Override
    public void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_GOOGLE_PLAY_SERVICES:
                if (resultCode == RESULT_OK) {
                    startBackupTask(restoreMode);
                } else {
                    Toast.makeText(this,
                            "This app requires Google Play Services. Please install " +
                                    "Google Play Services on your device and relaunch this app.", Toast.LENGTH_SHORT).show();
                }
                break;
            // The account is saved before startBackupTask re-enters, so later visits skip the
            // picker through the preferences branch.
            case REQUEST_ACCOUNT_PICKER:
                if (resultCode == RESULT_OK && data != null &&
                        data.getExtras() != null) {
                    String accountName =
                            data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (accountName != null) {
                        SharedPreferences settings =
                                getPreferences(Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("accountName", accountName);
                        editor.apply();
                        credential.setSelectedAccountName(accountName);
                        startBackupTask(restoreMode);
                    }
                }
                break;
            case REQUEST_AUTHORIZATION:
                if (resultCode == RESULT_OK) {
                    startBackupTask(restoreMode);
                }
                break;

            // This code does not re-enter the backup flow. It only reconnects the GoogleApiClient
            // that onCreate stored in the connection helper, and only on RESULT_OK.
            case 1:
                if (resultCode == RESULT_OK) {
                    GoogleApiClient client = ((CloudBackupConnectionHelper) this.driveConnector).client;
                    if (client == null) {
                        throw new IllegalStateException("You should call init before start");
                    }
                    client.connect();
                }
                break;
        }
    }

    /**
     * The first back press just hides the progress overlay and leaves any running task going. Only
     * a press with the overlay hidden leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (progressLayout.getVisibility() == View.VISIBLE) {
            progressLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * setContentView must come first, since every findViewById below relies on it. The credential
     * is built last, so startBackupTask must not run before onCreate has finished.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_backup);
        App application = (App) getApplicationContext();
        Objects.requireNonNull(application);
        // The helper holds the activity through a WeakReference, so the helper does not keep a
        // finished activity in memory.
        CloudBackupConnectionHelper driveConnector = new CloudBackupConnectionHelper();
        this.driveConnector = driveConnector;
        driveConnector.activityRef = new WeakReference(this);
        if (!isFinishing()) {
            // This client uses the Play services Drive API with SCOPE_FILE. It is separate from
            // the REST credential that the backup tasks use.
            GoogleApiClient client = new GoogleApiClient.Builder(this).addApi(com.google.android.gms.drive.Drive.API).addScope(com.google.android.gms.drive.Drive.SCOPE_FILE).addConnectionCallbacks(new CloudBackupConnectionCallbacks(driveConnector)).addOnConnectionFailedListener(driveConnector).build();
            driveConnector.client = client;

            if (client != null) {
                client.connect();
            }
        }
        this.remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        bannerContainer = findViewById(R.id.banner_container);
        admobBannerContainer = findViewById(R.id.banner_admob);

        // The listener is tied to this activity, so its completion is delivered only while the
        // activity is active.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new CloudBackupAdConfigListener(this));
        // connect is called again on the client stored in the helper. The null check throws only
        // when the isFinishing branch above skipped building it.
        GoogleApiClient connectClient = ((CloudBackupConnectionHelper) this.driveConnector).client;
        if (connectClient == null) {
            throw new IllegalStateException("You should call init before start");
        }
        connectClient.connect();
        Log.d("GOOGLE_DRIVE_INFO==>>", "connectClient: " + driveConnector);
        this.progressBar = findViewById(R.id.progressBar);
        this.loadingText = findViewById(R.id.txtLoadingValue);
        this.progressLayout = findViewById(R.id.progress_layout);


        FacebookAdHelper.setupToolbar(this, "Cloud Backup");

        AuthByFingerPrint.applyStatusBarColor(CloudBackupActivity.this);

        this.uploadCloudButton = findViewById(R.id.btn_upload_file_cloud);
        this.restoreCloudButton = findViewById(R.id.btn_restore_file_cloud);
        this.restoreDropButton = findViewById(R.id.btn_restore_file_drop);
        this.uploadDropButton = findViewById(R.id.btn_upload_file_drop);

        ImageView uploadImg = findViewById(R.id.img_upload);
        ImageView restoreImg = findViewById(R.id.img_restore);
        ActivityHelper activityHelper = new ActivityHelper(this);

        // The upload and restore buttons get separate listeners, each built around this activity.
        uploadCloudButton.setOnClickListener(new CloudBackupDisableListener(this));
        restoreCloudButton.setOnClickListener(new CloudBackupEnableListener(this));

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is created but not acquired here. The tasks release it only when it is held.
        this.wakeLock = powerManager.newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The exponential back-off lets the credential retry token requests with growing delays.
        // No account is selected yet; startBackupTask supplies one.
        credential =
                GoogleAccountCredential.usingOAuth2(
                        getApplicationContext(), Arrays.asList(DRIVE_SCOPES))
                        .setBackOff(new ExponentialBackOff());

    }

    /**
     * Both items are hidden, so only the rest of the inflated menu, such as the info action, stays
     * visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.setting_info, menu);
        MenuItem item = menu.findItem(R.id.info_settings);
        MenuItem menuDelete = menu.findItem(R.id.info_delete);
        menuDelete.setVisible(false);
        item.setVisible(false);
        return true;
    }

    @Override
    public void onDestroy() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null && progressBar.isShown()) {
            progressLayout.setVisibility(View.GONE);
        }
        super.onDestroy();
    }

    /**
     * The home action behaves like back, so it too first hides the overlay. super is always called
     * afterwards, even after the dialog is shown.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Reuses a shared help layout. Every row is hidden except the content text and two rows
        // that describe the upload and restore actions.
        if (item.getItemId() == R.id.info_action) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.faq_alert_yout);
            LinearLayout delete = dialog.findViewById(R.id.linear_delete);
            LinearLayout rotate = dialog.findViewById(R.id.linear_rotate);
            LinearLayout lock = dialog.findViewById(R.id.linear_lock);
            LinearLayout sliding = dialog.findViewById(R.id.linear_slide);
            LinearLayout share = dialog.findViewById(R.id.linear_share);
            LinearLayout split = dialog.findViewById(R.id.linear_bowser);
            LinearLayout selectall = dialog.findViewById(R.id.linear_selectall);
            LinearLayout deselectall = dialog.findViewById(R.id.linear_deselectall);
            LinearLayout search = dialog.findViewById(R.id.linear_search);
            LinearLayout addnew = dialog.findViewById(R.id.linear_addnew);
            LinearLayout content = dialog.findViewById(R.id.linear_content);
            LinearLayout start = dialog.findViewById(R.id.linear_start);
            LinearLayout stop = dialog.findViewById(R.id.linear_stop);
            TextView info_txt = dialog.findViewById(R.id.txt_content);
            TextView start_txt = dialog.findViewById(R.id.txt_start);
            TextView stop_txt = dialog.findViewById(R.id.txt_stop);
            ImageView startimage = dialog.findViewById(R.id.img_start);
            ImageView stopimage = dialog.findViewById(R.id.img_stop);
            ImageView close = dialog.findViewById(R.id.close);

            rotate.setVisibility(View.GONE);
            sliding.setVisibility(View.GONE);
            lock.setVisibility(View.GONE);
            share.setVisibility(View.GONE);
            split.setVisibility(View.GONE);
            search.setVisibility(View.GONE);
            selectall.setVisibility(View.GONE);
            deselectall.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            addnew.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            start.setVisibility(View.VISIBLE);
            stop.setVisibility(View.VISIBLE);


            startimage.setImageResource(R.drawable.ic_upload_backup);
            stopimage.setImageResource(R.drawable.ic_restore_file);
            info_txt.setText(getResources().getString(R.string.cloud_save));
            start_txt.setText(getResources().getString(R.string.cloud_up));
            stop_txt.setText(getResources().getString(R.string.cloud_do));

            close.setOnClickListener(new CloudBackupDismissListener(this, dialog));

            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the overlay is hidden on pause. A running task carries on, and its callbacks hide the
     * overlay again when it ends.
     */
    @Override
    public void onPause() {
        String folderName = FacebookAdHelper.FOLDER_NAME;
        if (this.progressBar != null) {
            progressLayout.setVisibility(View.GONE);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * Uploads the whole .EvviTo folder into the backup folder at the root of Drive. Any failure
     * cancels the task, so onCancelled runs instead of onPostExecute, and the result is always
     * null.
     */
    public class UploadBackupTask extends AsyncTask<Void, Void, File> {
        /**
         * Written on the worker thread and read in onCancelled. When it is null there, the cancel
         * did not come from doInBackground.
         */
        public Exception lastException = null;

        public UploadBackupTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            if (!isFinishing()) {
                progressLayout.setVisibility(View.VISIBLE);
                loadingText.setText("Uploading Backup to Drive...");
            }
        }

        @Override
        public File doInBackground(Void... params) {
            try {

                driveService = buildDriveService(credential);
                java.io.File downloadFolder = new java.io.File(
                        Environment.getExternalStorageDirectory()
                                + java.io.File.separator
                                + ".EvviTo");
                Log.d("GOOGLE_DRIVE_INFO==>>", "doInBackground: " + downloadFolder + "=====" + driveService + credential);
                // The root backup folder is looked up or created first. Its Drive File then
                // becomes the parent for everything under .EvviTo.
                uploadFolderContents(downloadFolder, getOrCreateFolder(FacebookAdHelper.FOLDER_NAME, null));

            } catch (Exception e) {
                lastException = e;
                e.printStackTrace();
                // cancel(true) from inside doInBackground makes AsyncTask call onCancelled with no
                // onPostExecute.
                cancel(true);
            }
            return null;
        }

        @Override
        public void onCancelled() {
            if (CloudBackupActivity.this != null) {
                progressLayout.setVisibility(View.GONE);
            }
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }

            // The helpers wrap their failures in RuntimeException, so those reach the generic
            // toast. The two typed branches match only exceptions that reach doInBackground
            // unwrapped.
            if (lastException != null) {
                if (lastException instanceof GooglePlayServicesAvailabilityIOException) {
                    GoogleApiAvailability.getInstance().getErrorDialog(
                            CloudBackupActivity.this,
                            ((GooglePlayServicesAvailabilityIOException) lastException)
                                    .getConnectionStatusCode(),
                            REQUEST_GOOGLE_PLAY_SERVICES).show();
                } else if (lastException instanceof UserRecoverableAuthIOException) {
                    CloudBackupActivity.this.startActivityForResult(
                            ((UserRecoverableAuthIOException) lastException).getIntent().
                                    setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION),
                            CloudBackupActivity.REQUEST_AUTHORIZATION);
                } else {
                    Toast.makeText(CloudBackupActivity.this,
                            "The following error occurred:\n"

                                    + lastException.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(CloudBackupActivity.this, "Request cancelled.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPostExecute(File file) {
            progressLayout.setVisibility(View.GONE);

            if (CloudBackupActivity.this != null) {
                progressLayout.setVisibility(View.GONE);
            }
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            Toast.makeText(CloudBackupActivity.this, "Uploaded Successfully", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Restores the Drive backup folder into .EvviTo and then hands over to CopyDatabaseTask.
     * Unlike the upload task, it keeps no exception, so every failure shows the same cancellation
     * toast.
     */
    public class DownloadBackupTask extends AsyncTask<Void, Void, File> {
        public DownloadBackupTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            if (!isFinishing()) {
                progressLayout.setVisibility(View.VISIBLE);
                loadingText.setText("Restoring Backup files..");
            }
        }

        @Override
        public File doInBackground(Void... params) {
            try {


                // The service must be built on this worker thread, because its test request uses
                // the network.
                driveService = buildDriveService(credential);


                downloadBackupFolder();


            } catch (Exception e) {
                e.printStackTrace();
                cancel(true);
            }
            return null;


        }

        @Override
        public void onCancelled() {
            if (CloudBackupActivity.this != null) {
                progressLayout.setVisibility(View.GONE);
            }
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            Toast.makeText(CloudBackupActivity.this, "Request cancelled.", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPostExecute(File file) {
            progressLayout.setVisibility(View.GONE);

            if (CloudBackupActivity.this != null) {
                progressLayout.setVisibility(View.GONE);

                // The database copy starts only after a successful download. Both this method and
                // CopyDatabaseTask show the success toast.
                new CopyDatabaseTask().execute();
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
                Toast.makeText(CloudBackupActivity.this, "Downloaded Successfully", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Copies the restored Secret.db from the backup folder over the app database
    public class CopyDatabaseTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * The copy runs only when external storage is writable, the app database already exists
         * and the restored Secret.db is present. Otherwise nothing changes. Exceptions are only
         * logged, so the success toast in onPostExecute appears even when the copy failed.
         */
        @Override
        public Void doInBackground(Void... params) {
            try {
                java.io.File sd = Environment.getExternalStorageDirectory();
                if (sd.canWrite()) {
                    String backupDBPath = CloudBackupActivity.this.getDatabasePath("Secret.db").getAbsolutePath();
                    String currentDBPath = Environment.getExternalStorageDirectory() + java.io.File.separator + ".EvviTo/Secret.db";
                    java.io.File backupDB = new java.io.File(backupDBPath);
                    java.io.File currentDB = new java.io.File(currentDBPath);
                    if (backupDB.exists()) {
                        if (currentDB.exists()) {
                            // FileOutputStream truncates the app database first. transferFrom then
                            // writes src.size() bytes from position zero, and both channels close
                            // when the block ends.
                            try (FileChannel src = new FileInputStream(currentDB).getChannel();
                                 FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                                dst.transferFrom(src, 0, src.size());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void file) {
            progressLayout.setVisibility(View.GONE);
            Toast.makeText(CloudBackupActivity.this, "Downloaded Successfully", Toast.LENGTH_SHORT).show();
        }
    }


}
