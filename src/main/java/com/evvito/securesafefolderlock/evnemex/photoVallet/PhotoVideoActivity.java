/*
 * Shows the user's hidden photos or hidden videos as a two-column grid of folder albums, hides
 * newly picked gallery items, and shows ads. onCreate reads the "isMovieTypeMedia" extra into
 * movieMode. That flag decides which floating button opens the picker, which DAO loadVaultItems
 * queries, and which help dialog and showcase hint appear. Picked entries arrive in
 * onPickedSuccessfully, which may first ask for SD-card write access through the document-tree
 * picker; onActivityResult stores the granted URI and then runs HideMediaTask. That task moves or
 * copies each file into a hidden folder, records it through ORMLite, removes it from MediaStore
 * and reloads the grid. The database helper is opened lazily by getDatabaseHelper and released in
 * onDestroy.
 */
package com.evvito.securesafefolderlock.evnemex.photoVallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDiskIOException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.AdConfigHelper;
import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.InterstitialAdManager;
import app.evnemex.views.AlbumAdapter;
import app.evnemex.views.DismissDialogClickListener;
import app.evnemex.views.DismissDialogListener;
import app.evnemex.views.VideoBannerConfigListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.HideMovie;
import com.evvito.securesafefolderlock.evnemex.model.HidePhoto;
import com.evvito.securesafefolderlock.evnemex.receiver.SafeFolderBackupService;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.util.Picker;

public class PhotoVideoActivity extends FaceDownDetectActivity implements Picker.PickListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * ORMLite helper cached by getDatabaseHelper; null until first use and set back to null when
     * onDestroy releases it.
     */
    public DatabaseHelper databaseHelper = null;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;

    public ImageView hidePhotoFab;

    public ImageView hideVideoFab;
    /**
     * Last batch returned by the picker; HideMediaTask reads it on its background thread, and a
     * cancelled pick leaves the previous batch in place.
     */
    public ArrayList<ImageEntry> selectedEntries;
    /**
     * Result of the last grouped video query; it keeps its old value when a later query throws,
     * because loadVaultItems assigns it only on success.
     */
    public ArrayList<HideMovie> movies;
    /**
     * Result of the last grouped photo query; like movies, it is replaced only when a query
     * succeeds.
     */
    public ArrayList<HidePhoto> photos;
    public RelativeLayout progressLayout;
    public ProgressBar progressBar;
    public Context context;

    public LinearLayout bannerContainer;
    /**
     * True only when the launch intent carries isMovieTypeMedia=true; set once in onCreate and
     * read by the picker, the loader, the help dialog and the showcase hint.
     */
    public boolean movieMode;

    /**
     * onBackPressed shows an AdMob interstitial only when this field is non-null.
     */
    public InterstitialAd admobInterstitial;
    public TextView emptyText;

    public FirebaseRemoteConfig remoteConfig;

    public FrameLayout admobBannerContainer;


    /**
     * onBackPressed shows the Audience Network interstitial only when this field is non-null.
     */
    public com.facebook.ads.InterstitialAd fbInterstitial;


    /**
     * Lazily obtains the shared helper from OpenHelperManager, which counts users; caching it
     * means one getHelper per activity instance, balanced by the single releaseHelper in
     * onDestroy. A call after onDestroy gets a fresh helper.
     */
    public final DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Tree URI string kept in prefs under R.string.uri; null means no write access has been
     * stored, which makes onPickedSuccessfully check each path for the external SD card.
     */
    public Uri rootUri = null;
    /**
     * Most recent URI returned by the document-tree picker.
     */
    public Uri pendingUri = null;
    /**
     * Dialog currently built by showWriteAccessDialog, kept so both of its buttons can dismiss it.
     */
    public Dialog accessDialog = null;

    /**
     * Only onPickedSuccessfully sets these two, and only to true, when a picked photo or video
     * path lies on the external SD card.
     */
    public boolean photoNeedsAccess = false;
    public boolean videoNeedsAccess = false;

/**
 * awaitingTreeResult is true from the OK button's launch of the folder picker until
 * onActivityResult runs, so leaving for that picker does not reach the base class handling.
 */
@Override
public void onUserLeaveHint() {
    // skipped while the folder picker for write access is open
    if (!awaitingTreeResult) {
        super.onUserLeaveHint();
    }
}

    /**
     * Builds the access_permission dialog naming folderName. OK launches the system document-tree
     * picker with request code 11, handled in onActivityResult; Cancel only dismisses and toasts,
     * so no hide task runs for the current selection.
     */
    public void showWriteAccessDialog(String folderName) {
        Dialog dialog2 = new Dialog(this);
        dialog2.setTitle("Write Access Required");
        View inflate = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.access_permission, null);
        dialog2.setContentView(inflate);
        ((TextView) inflate.findViewById(R.id.description)).setText("Please choose the root directory of " + folderName + " to grant write access to operate");
        ((ImageView) inflate.findViewById(R.id.icon)).setImageResource(R.drawable.sd_operate_step);
        Button button = inflate.findViewById(R.id.okbtn);
        Button button2 = inflate.findViewById(R.id.cancelbtn);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Dialog dialog = PhotoVideoActivity.this.accessDialog;
                if (dialog != null && dialog.isShowing()) {
                    PhotoVideoActivity.this.accessDialog.dismiss();
                }

                // Set before the picker starts so the leave hint raised while switching to it is
                // already suppressed.
                PhotoVideoActivity.this.awaitingTreeResult = true;
                try {
                    // Request code 11 must match the check in onActivityResult; if no activity can
                    // handle the intent, the exception is ignored and the flag stays set until a
                    // later onActivityResult.
                    PhotoVideoActivity.this.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 11);
                } catch (ActivityNotFoundException e) {}
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Dialog dialog = PhotoVideoActivity.this.accessDialog;
                if (dialog != null && dialog.isShowing()) {
                    PhotoVideoActivity.this.accessDialog.dismiss();
                }
                Toast.makeText(PhotoVideoActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        });
        // The dialog is created and stored before show so the button listeners, which read
        // accessDialog, dismiss this same instance.
        dialog2.create();
        this.accessDialog = dialog2;
        dialog2.show();
    }


public boolean awaitingTreeResult = false;



    // handle the result of the document tree request
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

            // Only the tree-picker request is handled; with a null intent nothing runs here and
            // only the flag below is cleared.
            if (requestCode == 11) {
            if (intent != null) {
                if (resultCode == Activity.RESULT_OK) {
                    // On success the picked tree URI is written to prefs with commit, which writes
                    // synchronously, so the read below sees it.
                    this.pendingUri = intent.getData();
                    if (this.pendingUri != null) {
                        this.prefs.putString(R.string.uri, this.pendingUri.toString()).commit();
                    }
                }
                // On a cancelled or failed pick after an earlier grant, prefs are reset to the
                // current rootUri string.
                if (resultCode != Activity.RESULT_OK && this.pendingUri != null) {
                    this.prefs.putString(R.string.uri, this.rootUri.toString()).commit();
                }
                // rootUri is reread from prefs, and the hide task then runs for the selected
                // entries whether or not access was granted.
                this.rootUri = Uri.parse(this.prefs.getString(R.string.uri));
                new HideMediaTask().execute(new Void[0]);
            }
        }

        // Cleared for every request code so onUserLeaveHint works normally again.
        this.awaitingTreeResult = false;
    }

    /**
     * Deletes the MediaStore image row by _id and its thumbnail rows by image_id so the gallery no
     * longer lists the item; the file is not touched. Disk I/O errors are logged and swallowed,
     * and the same entry is returned.
     */
    public static ImageEntry deleteImageFromMediaStore(ImageEntry imageEntry, Context context) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            contentResolver.delete(uri, "_id=?", new String[]{String.valueOf(imageEntry.imageId)});
            Uri uri2 = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
            contentResolver.delete(uri2, "image_id=?", new String[]{String.valueOf(String.valueOf(imageEntry.imageId))});
        } catch (SQLiteDiskIOException mSQLiteDiskIOException) {
            Log.d("SQLiteDiskIOException", mSQLiteDiskIOException.getMessage());
        }
        return imageEntry;
    }


    /**
     * Same as the image version for the video tables, but without a catch, so any runtime
     * exception from delete reaches doInBackground.
     */
    public static ImageEntry deleteVideoFromMediaStore(ImageEntry imageEntry, Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        contentResolver.delete(uri, "_id=?", new String[]{String.valueOf(imageEntry.imageId)});
        Uri uri2 = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
        contentResolver.delete(uri2, "video_id=?", new String[]{String.valueOf(imageEntry.imageId)});
        return imageEntry;
    }

    /**
     * Get the file's mime type from a filepath
     *
     * @param filePath The filepath
     * @return The mime type associated to the file
     */
    public static String getMimeType(String filePath) {
        // getFileExtensionFromUrl returns an empty string when it finds no extension, and the
        // lookup then gives null; for example "/sdcard/DCIM/a.jpg" gives "jpg" and then
        // "image/jpeg".
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);

        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }

        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_image_video);
        // Remote config is fetched and activated, and the result goes to
        // VideoBannerConfigListener; registering with this activity removes the listener when the
        // activity stops.
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        bannerContainer = findViewById(R.id.banner_container);
        admobBannerContainer = findViewById(R.id.banner_admob);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new VideoBannerConfigListener(this));


        progressLayout = findViewById(R.id.progress_layout);
        progressBar = findViewById(R.id.progressBar);
        context = this;
        // Restores any stored tree URI; null keeps the SD-card access check active for the next
        // pick.
        String stringPref = prefs.getString(R.string.uri);
        rootUri = stringPref != null ? Uri.parse(stringPref) : null;

        recyclerView = findViewById(R.id.recycler_view);
        emptyText = findViewById(R.id.vault_empty);

        // Two columns, one album tile per folder.
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        hidePhotoFab = findViewById(R.id.fab_hide_photo);

        hideVideoFab = findViewById(R.id.fab_hide_video);


        // A launch without extras falls back to photo mode.
        if (getIntent().getExtras() != null) {

            movieMode = getIntent().getBooleanExtra("isMovieTypeMedia", false);
        } else {
            String tag = FacebookAdHelper.TAG;
            movieMode = false;
        }
        Log.d("PHOTOVIDEO++>>1", "onCreate: " + movieMode);

        // Video mode shows only the video button and builds its picker inline; photo mode
        // delegates to HidePhotoClickListener and leaves the video button at its layout
        // visibility.
        if (movieMode) {
            FacebookAdHelper.setupToolbar(this, getResources().getString(R.string.videoVault));

            hideVideoFab.setVisibility(View.VISIBLE);
            hidePhotoFab.setVisibility(View.GONE);
            hideVideoFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With movieMode true the picker allows videos and not images; results come
                    // back through this activity's PickListener callbacks.
                    Picker picker1 = new Picker.Builder(PhotoVideoActivity.this, PhotoVideoActivity.this, R.style.AppTheme).setPickMode(Picker.PickMode.MULTIPLE_IMAGES).setVideosEnabled(movieMode).setImagesEnabled(!movieMode).setBackBtnInMainActivity().build();
                    // Face-down settings from prefs are passed to the picker, with -1 as the type
                    // when none is saved.
                    picker1.startActivity(PhotoVideoActivity.this.prefs.getBoolean(R.string.pref_is_face_down_enable, false), PhotoVideoActivity.this.prefs.getInt(R.string.pref_face_down_type, -1), PhotoVideoActivity.this.prefs.getString(R.string.pref_face_down_string));
                }
            });

        } else {
            FacebookAdHelper.setupToolbar(this, getResources().getString(R.string.imageVault));

            hidePhotoFab.setVisibility(View.VISIBLE);
            hidePhotoFab.setOnClickListener(new HidePhotoClickListener());
        }
        // Initial load; onResume loads again right after, so a fresh start queries twice.
        loadVaultItems();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // A backup is started on every destroy, before the helper is released.
        SafeFolderBackupService.startBackup(this);
        // Balances the single getHelper; nulling the field makes any later getDatabaseHelper call,
        // such as from a task finishing after destroy, obtain a new helper.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();

            databaseHelper = null;
        }
        // The overlay is hidden only while the progress bar is on screen, and progressBar is then
        // dropped so onPostExecute skips its own overlay handling.
        if (progressBar != null && progressBar.isShown()) {

            progressLayout.setVisibility(View.GONE);
            Log.d("LOADINGSCREEN13", "onPreExecute: ");


            progressBar = null;

        }

        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        // Reloads from the database each time the activity returns to the foreground, so albums
        // changed elsewhere are shown.
        super.onResume();

        loadVaultItems();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (AdConfigHelper.getAdNetwork(this).equals("admob")) {
            if (admobInterstitial != null) {
                InterstitialAdManager.showInterstitial(PhotoVideoActivity.this);

            }
        } else if (AdConfigHelper.getAdNetwork(this).equals("admob_admanger")) {
            if (admobInterstitial != null) {
                InterstitialAdManager.showAdManagerInterstitial(PhotoVideoActivity.this);
            }
        } else if (AdConfigHelper.getAdNetwork(this).equals("fb")) {
            if (fbInterstitial != null) {
                FacebookAdHelper.showInterstitial(fbInterstitial);

            }
        } else {
            if (admobInterstitial != null) {
                InterstitialAdManager.showInterstitial(PhotoVideoActivity.this);
            }
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPickedSuccessfully(ArrayList<ImageEntry> selectedEntries) {
        this.selectedEntries = selectedEntries;

        if (rootUri == null) {
            if (selectedEntries.size() > 0) {
                for (ImageEntry imageEntry : this.selectedEntries) {
                    if (imageEntry.isVideo) {
                        if (FacebookAdHelper.isOnExternalSdCard(new File(imageEntry.path))) {
                            videoNeedsAccess = true;
                        }

                    } else {
                        if (FacebookAdHelper.isOnExternalSdCard(new File(imageEntry.path))) {
                            photoNeedsAccess = true;
                        }
                    }

                }

                // the type of the first entry decides which access flag is checked
                if (this.selectedEntries.get(0).isVideo) {
                    if (videoNeedsAccess) {
                        showWriteAccessDialog(FacebookAdHelper.getExternalSdCardName());
                    } else {
                        new HideMediaTask().execute(new Void[0]);
                    }
                } else {
                    if (photoNeedsAccess) {
                        showWriteAccessDialog(FacebookAdHelper.getExternalSdCardName());
                    } else {
                        new HideMediaTask().execute(new Void[0]);
                    }
                }
            }
        } else {
            new HideMediaTask().execute(new Void[0]);
        }
    }


    /**
     * Runs the hide step off the UI thread: onPreExecute shows the overlay, doInBackground moves
     * files and writes records, and onPostExecute hides the overlay and reloads the grid. As an
     * inner class it reads the activity's fields directly.
     */
    public class HideMediaTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public void onPreExecute() {
            // context is this activity, set in onCreate.
            if (!((Activity) context).isFinishing()) {

                // pref_progress is false while a hide task runs; onPostExecute sets it back to
                // true after hiding the overlay.
                PreferenceManager.getDefaultSharedPreferences(PhotoVideoActivity.this).edit().putBoolean("pref_progress", false).commit();
                Log.d("LOADINGSCREEN11", "onPreExecute: ");
                progressLayout.setVisibility(View.VISIBLE);
                if (PreferenceManager.getDefaultSharedPreferences(PhotoVideoActivity.this).getBoolean("pref_progress", false)) {

                    progressLayout.setVisibility(View.GONE);
                }
            }
        }


        @Override
        public void onProgressUpdate(Void... values) {
        }

        @Override
        public Boolean doInBackground(Void... args) {
            // A null or empty selection skips straight to the backup call; the task always returns
            // true, and onPostExecute does not read the value.
            if (selectedEntries != null && selectedEntries.size() > 0) {

                // Both DAOs are fetched once before the loop, whatever the entry types.
                Dao<HideMovie, Integer> mDaoMovie = getDatabaseHelper().getHideMovieDao();
                Dao<HidePhoto, Integer> mDaoPhoto = getDatabaseHelper().getHidePhotoDao();
                for (ImageEntry imageEntry : selectedEntries) {
                    // Once the activity is finishing, the remaining entries are skipped but the
                    // loop still runs to its end.
                    if (!isFinishing()) {

                        File fileToHide = new File(imageEntry.path);
                        File hideFile;

                        // Entries whose source file no longer exists are skipped with no record.
                        if (fileToHide.exists()) {
                            if (imageEntry.isVideo) {
                                // The source folder name becomes a subfolder. For example,
                                // /sdcard/DCIM/Camera/clip.mp4 is passed to createFolder as
                                // "/.EvviTo/.video/Camera" and keeps the name clip.mp4.
                                hideFile = new File(FacebookAdHelper.createFolder("/.EvviTo/.video" + File.separator + fileToHide.getParentFile().getName()) + File.separator + fileToHide.getName());
                            } else {
                                // Photos follow the same scheme under "/.EvviTo/.images".
                                hideFile = new File(FacebookAdHelper.createFolder("/.EvviTo/.images" + File.separator + fileToHide.getParentFile().getName()) + File.separator + fileToHide.getName());
                            }

                            // File.renameTo fails across file systems, such as from the SD card to
                            // internal storage, so a false result leads to the copy path below.
                            boolean renamed = fileToHide.renameTo(hideFile);

                            if (renamed) {
                                if (imageEntry.isVideo) {
                                    try {
                                        Log.e("PMM111:", "hideImageVault: " + fileToHide.getParentFile().getName());
                                        // Both the original path and the vault path are stored,
                                        // with the size read from the moved file and the current
                                        // time in milliseconds; the parent folder name is the
                                        // value loadVaultItems groups by.
                                        HideMovie mHideMovie = new HideMovie(
                                                Long.valueOf(imageEntry.imageId),
                                                fileToHide.getName(),
                                                fileToHide.getName(),
                                                getMimeType(imageEntry.path),
                                                imageEntry.path,
                                                hideFile.getPath(),
                                                hideFile.length(),
                                                new Date().getTime(),
                                                fileToHide.getParentFile().getName(),
                                                Long.parseLong("0"));
                                        HideMovie mHideMovie1 = new HideMovie();
                                        mHideMovie1.setParentDir(fileToHide.getParentFile().getName());

                                        // Stored even when finishing: the file is already in the vault.
                                        mDaoMovie.create(mHideMovie);
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                        // No record: move the file back and keep its gallery entry.
                                        hideFile.renameTo(fileToHide);
                                        continue;
                                    }
                                    // The MediaStore row is removed only after the record is
                                    // saved, so a failed insert leaves the gallery entry intact.
                                    deleteVideoFromMediaStore(imageEntry, PhotoVideoActivity.this);
                                } else {
                                    HidePhoto mHidePhoto;
                                    try {
                                        // Same record as for videos, without the trailing numeric
                                        // argument.
                                        mHidePhoto = new HidePhoto(Long.valueOf(imageEntry.imageId), fileToHide.getName(), fileToHide.getName(), getMimeType(imageEntry.path), imageEntry.path, hideFile.getPath(), hideFile.length(), new Date().getTime(), fileToHide.getParentFile().getName());

                                        // Stored even when finishing: the file is already in the vault.
                                        mDaoPhoto.create(mHidePhoto);
                                    } catch (SQLException e) {
                                        e.printStackTrace();
                                        // No record: move the file back and keep its gallery entry.
                                        hideFile.renameTo(fileToHide);
                                        continue;
                                    }
                                    deleteImageFromMediaStore(imageEntry, PhotoVideoActivity.this);
                                }
                            } else {
                                // rename failed, copy the file instead
                                try {
                                    // Success is judged only by hideFile existing afterwards; if
                                    // the copy throws IOException or leaves no file, the entry
                                    // gets no record and keeps its gallery entry.
                                    FacebookAdHelper.copyFile(fileToHide, hideFile, PhotoVideoActivity.this);

                                    if (hideFile.exists()) {
                                        if (imageEntry.isVideo) {
                                            try {
                                                Log.e("PMM111:", "hideImageVault:111 " + fileToHide.getParentFile().getName());
                                                HideMovie mHideMovie = new HideMovie(
                                                        Long.valueOf(imageEntry.imageId),
                                                        fileToHide.getName(),
                                                        fileToHide.getName(),
                                                        getMimeType(imageEntry.path),
                                                        imageEntry.path,
                                                        hideFile.getPath(),
                                                        hideFile.length(),
                                                        new Date().getTime(),
                                                        fileToHide.getParentFile().getName(),
                                                        Long.parseLong("0"));
                                                HideMovie mHideMovie1 = new HideMovie();
                                                mHideMovie1.setParentDir(fileToHide.getParentFile().getName());
                                                // Stored even when finishing: the file is already in the vault.
                                                mDaoMovie.create(mHideMovie);
                                            } catch (SQLException e) {
                                                e.printStackTrace();
                                                // No record: drop the copy and keep its gallery entry.
                                                hideFile.delete();
                                                continue;
                                            }
                                            // After a successful copy only the MediaStore rows are
                                            // removed; this code does not delete the source file.
                                            deleteVideoFromMediaStore(imageEntry, PhotoVideoActivity.this);
                                        } else {
                                            HidePhoto mHidePhoto;
                                            try {
                                                mHidePhoto = new HidePhoto(Long.valueOf(imageEntry.imageId), fileToHide.getName(), fileToHide.getName(), getMimeType(imageEntry.path), imageEntry.path, hideFile.getPath(), hideFile.length(), new Date().getTime(), fileToHide.getParentFile().getName());
                                                // Stored even when finishing: the file is already in the vault.
                                                mDaoPhoto.create(mHidePhoto);
                                            } catch (SQLException e) {
                                                e.printStackTrace();
                                                // No record: drop the copy and keep its gallery entry.
                                                hideFile.delete();
                                                continue;
                                            }

                                            deleteImageFromMediaStore(imageEntry, PhotoVideoActivity.this);
                                        }
                                    }
                                } catch (IOException e) {
                                    // unable to hide
                                    e.printStackTrace();

                                }

                            }
                        }

                    }
                }

            }
            // A backup is started after every run, even when nothing was hidden.
            SafeFolderBackupService.startBackup(PhotoVideoActivity.this);
            return true;
        }

        @Override
        public void onPostExecute(Boolean value) {
            // The overlay is handled only while the activity is alive and the progress bar is
            // still on screen.
            if (!isFinishing()) {
                if (progressBar != null && progressBar.isShown()) {

                    progressLayout.setVisibility(View.GONE);
                    // Marks that no hide task is running any more.
                    PreferenceManager.getDefaultSharedPreferences(PhotoVideoActivity.this).edit().putBoolean("pref_progress", true).commit();
                    Log.d("LOADINGSCREEN12", "onPreExecute: ");

                    progressBar = null;

                }
            }


            // The grid is reloaded even when the activity is finishing.
            loadVaultItems();
        }
    }

    /**
     * Opens the photo picker only for clicks on fab_hide_photo; movieMode is false in photo mode,
     * so only images can be picked, and the theme differs from the video picker's.
     */
    public class HidePhotoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.fab_hide_photo) {
                Picker picker = new Picker.Builder(PhotoVideoActivity.this, PhotoVideoActivity.this, R.style.AppTheme_NoActionBar).setPickMode(Picker.PickMode.MULTIPLE_IMAGES).setVideosEnabled(movieMode).setImagesEnabled(!movieMode).setBackBtnInMainActivity().build();
                picker.startActivity(prefs.getBoolean(R.string.pref_is_face_down_enable, false), prefs.getInt(R.string.pref_face_down_type, -1), prefs.getString(R.string.pref_face_down_string));
            }
        }

    }

    /**
     * Queries one row per parentDir, so each source folder becomes one album tile; for example,
     * three photos from Camera and one from Screenshots give two rows. The adapter gets either the
     * photo list or the movie list, with the other set to null. Query errors are logged and the
     * previous list is shown instead.
     */
    public final void loadVaultItems() {
        if (movieMode) {

            Log.d("PHOTOVIDEO++>>2", "onCreate: " + movieMode);
            try {
                if (!isFinishing()) {
                    // In video mode the query is skipped while finishing, leaving movies as it
                    // was.
                    movies = (ArrayList<HideMovie>) getDatabaseHelper().getHideMovieDao().queryBuilder().groupBy("parentDir").query();
                }
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            if (movies != null && movies.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
                // A new adapter replaces the old one on every load.
                recyclerView.setAdapter(new AlbumAdapter(PhotoVideoActivity.this, null, movies, recyclerView, getDatabaseHelper()));
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(getResources().getString(R.string.empty_video));
            }
        } else {

            databaseHelper = getDatabaseHelper();
            if (databaseHelper != null) {
                try {
                    photos = (ArrayList<HidePhoto>) databaseHelper.getHidePhotoDao().queryBuilder().groupBy("parentDir").query();
                } catch (java.sql.SQLException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            if (photos != null && photos.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
                recyclerView.setAdapter(new AlbumAdapter(PhotoVideoActivity.this, photos, null, recyclerView, getDatabaseHelper()));
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(getResources().getString(R.string.empty_image));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        // The info item opens the faq_alert_yout dialog: video mode shows the delete, lock and
        // share rows with video wording, and photo mode also shows rotate and slide.
        if (id == R.id.vault_info) {
            if (movieMode) {
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.faq_alert_yout);
                LinearLayout delete = dialog.findViewById(R.id.linear_delete);
                LinearLayout rotate = dialog.findViewById(R.id.linear_rotate);
                LinearLayout lock = dialog.findViewById(R.id.linear_lock);
                LinearLayout slide = dialog.findViewById(R.id.linear_slide);
                LinearLayout share = dialog.findViewById(R.id.linear_share);
                LinearLayout bowser = dialog.findViewById(R.id.linear_bowser);
                LinearLayout add_new = dialog.findViewById(R.id.linear_addnew);
                LinearLayout content = dialog.findViewById(R.id.linear_content);
                TextView txt_delete = dialog.findViewById(R.id.txt_delete);
                TextView txt_new = dialog.findViewById(R.id.add_new);
                TextView txt_content = dialog.findViewById(R.id.txt_content);
                TextView txt_rotate = dialog.findViewById(R.id.rotate);
                TextView txt_share = dialog.findViewById(R.id.share);
                TextView txt_slide = dialog.findViewById(R.id.slide);
                TextView txt_unlock = dialog.findViewById(R.id.unlock);
                final ImageView close = dialog.findViewById(R.id.close);

                delete.setVisibility(View.VISIBLE);
                rotate.setVisibility(View.GONE);
                slide.setVisibility(View.GONE);
                lock.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
                bowser.setVisibility(View.GONE);
                add_new.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                txt_delete.setText(getResources().getString(R.string.Movie_delete));
                txt_unlock.setText(getResources().getString(R.string.Movie_unhide));
                txt_share.setText(getResources().getString(R.string.Movie1_share));
                rotate.setVisibility(View.GONE);
                slide.setVisibility(View.GONE);
                close.setOnClickListener(new DismissDialogClickListener(this, dialog));
                dialog.setCancelable(true);

                Window window = dialog.getWindow();
                // A transparent window background keeps the dialog's default frame from drawing
                // around the layout.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            } else {
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.faq_alert_yout);
                LinearLayout delete = dialog.findViewById(R.id.linear_delete);
                LinearLayout rotate = dialog.findViewById(R.id.linear_rotate);
                LinearLayout lock = dialog.findViewById(R.id.linear_lock);
                LinearLayout slide = dialog.findViewById(R.id.linear_slide);
                LinearLayout share = dialog.findViewById(R.id.linear_share);
                LinearLayout bowser = dialog.findViewById(R.id.linear_bowser);
                LinearLayout add_new = dialog.findViewById(R.id.linear_addnew);
                LinearLayout content = dialog.findViewById(R.id.linear_content);
                TextView txt_delete = dialog.findViewById(R.id.txt_delete);
                TextView txt_new = dialog.findViewById(R.id.add_new);
                TextView txt_content = dialog.findViewById(R.id.txt_content);
                TextView txt_rotate = dialog.findViewById(R.id.rotate);
                TextView txt_share = dialog.findViewById(R.id.share);
                TextView txt_slide = dialog.findViewById(R.id.slide);
                TextView txt_unlock = dialog.findViewById(R.id.unlock);


                delete.setVisibility(View.VISIBLE);
                final ImageView close = dialog.findViewById(R.id.close);

                rotate.setVisibility(View.VISIBLE);
                slide.setVisibility(View.VISIBLE);
                lock.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
                bowser.setVisibility(View.GONE);
                add_new.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                txt_delete.setText(getResources().getString(R.string.photo_delete));
                txt_new.setText(getResources().getString(R.string.wallet1_add));
                txt_content.setText(getResources().getString(R.string.wallet1_edt));
                txt_delete.setText(getResources().getString(R.string.photo_delete));
                txt_rotate.setText(getResources().getString(R.string.photo1_rotate));
                txt_unlock.setText(getResources().getString(R.string.app_lock_un));
                txt_slide.setText(getResources().getString(R.string.app_lock_slide));
                txt_share.setText(getResources().getString(R.string.app_share));
                // Photo mode closes through DismissDialogListener, while video mode uses
                // DismissDialogClickListener.
                close.setOnClickListener(new DismissDialogListener(this, dialog));
                dialog.setCancelable(true);

                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vault_switch_menu, menu);
        MenuItem del = menu.findItem(R.id.action_delete);
        MenuItem ifinfo = menu.findItem(R.id.vault_info);

        del.setVisible(false);
        ifinfo.setVisible(true);

        if (movieMode) {
            // Posting to a Handler made on the UI thread defers the showcase until after the menu
            // pass, when the target button is laid out.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    int backgroundColor = Color.parseColor("#dd335075");
                    int textColor1 = Color.parseColor("#ffffff");
                    int textColor2 = Color.parseColor("#ffffff");
                    MaterialShowcaseSequence mHintPhotoWalletShowcase = new MaterialShowcaseSequence(PhotoVideoActivity.this, "sequence_15");
                    MaterialShowcaseView.Builder showcase = new MaterialShowcaseView.Builder(PhotoVideoActivity.this);
                    showcase.setTarget(hideVideoFab);
                    showcase.setMaskColour(PhotoVideoActivity.this.getResources().getColor(R.color.showcase_color));
                    showcase.setContentText("You can add videos to VAULT by tapping on 'Hide from gallery' icon.");
                    // Both modes use the same single-use id, so once the hint is dismissed in
                    // either mode it does not show in the other.
                    showcase.singleUse("sequence_15");
                    showcase.setDismissOnTouch(true);
                    mHintPhotoWalletShowcase.addSequenceItem(showcase.build());
                    mHintPhotoWalletShowcase.start();
                }
            });
        } else {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    int backgroundColor = Color.parseColor("#dd335075");
                    int textColor1 = Color.parseColor("#ffffff");
                    int textColor2 = Color.parseColor("#ffffff");
                    MaterialShowcaseSequence mHintPhotoWalletShowcase = new MaterialShowcaseSequence(PhotoVideoActivity.this, "sequence_15");
                    MaterialShowcaseView.Builder showcase = new MaterialShowcaseView.Builder(PhotoVideoActivity.this);
                    showcase.setTarget(hidePhotoFab);
                    showcase.setMaskColour(PhotoVideoActivity.this.getResources().getColor(R.color.showcase_color));
                    showcase.setContentText("You can add images to VAULT by tapping on 'Hide from gallery' icon.");
                    showcase.singleUse("sequence_15");
                    showcase.setDismissOnTouch(true);
                    mHintPhotoWalletShowcase.addSequenceItem(showcase.build());
                    mHintPhotoWalletShowcase.start();
                }
            });
        }


        return super.onCreateOptionsMenu(menu);
    }
}
