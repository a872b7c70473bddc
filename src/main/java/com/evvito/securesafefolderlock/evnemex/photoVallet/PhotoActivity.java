/*
 * Shows one hidden album in a grid, read from the photo or the movie table by matching parentDir.
 * databaseHelper is held from onCreate until onDestroy. loadAlbum builds a fresh
 * PhotoThumbnailAdapter after every change and whenever the pager, the player or the download
 * screen returns. The selection lives in the adapter's lists. Unhide and delete both pass through
 * confirm and then removeSelected, which reloads the album and so clears the selection.
 */
package com.evvito.securesafefolderlock.evnemex.photoVallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.AppLog;
import app.ads.helpers.FacebookAdHelper;
import app.evnemex.views.PhotoBannerConfigListener;
import app.evnemex.views.PhotoThumbnailAdapter;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.HideMovie;
import com.evvito.securesafefolderlock.evnemex.model.HidePhoto;
import com.evvito.securesafefolderlock.evnemex.receiver.SafeFolderBackupService;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * One album of the photo vault ("image_file_path" true) or the video vault ("video_file_path"
 * true), named by "parent_dir". A tap opens the pager (1250) or the player (5550); a long press
 * selects, and the selection bar selects all, unhides or deletes. The album closes when empty.
 */
public class PhotoActivity extends FaceDownDetectActivity {
    public FrameLayout bannerContainer;
    public LinearLayout fbBannerContainer;
    public FirebaseRemoteConfig remoteConfig;
    public View selectionToolbar;
    public PhotoThumbnailAdapter adapter;
    public RecyclerView recycler;
    /**
     * Obtained in onCreate and released once in onDestroy; every query here and in removeSelected
     * goes through it.
     */
    public DatabaseHelper databaseHelper;
    /**
     * Read from the "video_file_path" extra; it chooses the table, which adapter list is used and
     * whether the download entry shows.
     */
    public boolean movieMode;
    /**
     * Can be replaced by a "parent_dir" that a returning screen sends back, and the next reload
     * then reads that album.
     */
    public String parentDir;
    public AlertDialog confirmDialog;

    /** Reads the album again; false when it is empty (then the screen closes). */
    public final boolean loadAlbum() {
        try {
            if (movieMode) {
                // Each branch fills one list and passes null for the other, so the adapter holds
                // only photos or only movies.
                ArrayList<HideMovie> movies = new ArrayList<HideMovie>(databaseHelper.getHideMovieDao().queryBuilder()
                        .where().eq("parentDir", parentDir).query());
                adapter = new PhotoThumbnailAdapter(this, null, movies, recycler);
            } else {
                ArrayList<HidePhoto> photos = new ArrayList<HidePhoto>(databaseHelper.getHidePhotoDao().queryBuilder()
                        .where().eq("parentDir", parentDir).query());
                adapter = new PhotoThumbnailAdapter(this, photos, null, recycler);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The new adapter replaces the old one, so every selection is dropped, and the selection
        // bar is hidden to match.
        recycler.setAdapter(adapter);
        selectionToolbar.setVisibility(View.GONE);
        // An empty album closes the screen, for example right after its last item is deleted or
        // unhidden.
        if (adapter.getItemCount() == 0) {
            finish();
            return false;
        }
        return true;
    }

    /** Unhide moves each chosen file back to its old path; delete erases it. Both drop the rows. */
    public final void removeSelected(boolean restore) {
        try {
            if (movieMode) {
                for (HideMovie movie : adapter.selectedMovies) {
                    // The flag is passed through to restoreOrDelete: true unhides to the old path,
                    // false deletes.
                    FacebookAdHelper.restoreOrDelete(movie.getNewPathUrl(), movie.getOldPathUrl(), restore, this);
                    // The row is removed by its id after the file is handled, so the item leaves
                    // the album either way.
                    databaseHelper.getHideMovieDao().deleteById(movie.videoId);
                }
            } else {
                for (HidePhoto photo : adapter.selectedPhotos) {
                    FacebookAdHelper.restoreOrDelete(photo.getNewPathUrl(), photo.getOldPathUrl(), restore, this);
                    databaseHelper.getHidePhotoDao().deleteById(photo.photoId);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The backup starts before the reload, because the reload may finish the activity.
        SafeFolderBackupService.startBackup(this);
        loadAlbum();
    }

    /**
     * `message` is a string resource id; `restore` is handed on unchanged to removeSelected.
     */
    public final void confirm(int message, final boolean restore) {
        View layout = AppLog.alertLayout(this, parentDir, getString(message));
        confirmDialog = new AlertDialog.Builder(this).setView(layout).create();
        layout.findViewById(R.id.text_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first because removeSelected can close the whole screen.
                confirmDialog.dismiss();
                removeSelected(restore);
            }
        });
        layout.findViewById(R.id.text_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        AppLog.showCentered(confirmDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_photo);
        movieMode = getIntent().getBooleanExtra("video_file_path", false);
        parentDir = getIntent().getStringExtra("parent_dir");
        FacebookAdHelper.setupToolbar(this, parentDir);
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        fbBannerContainer = findViewById(R.id.banner_container);
        bannerContainer = findViewById(R.id.banner_admob);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new PhotoBannerConfigListener(this));
        selectionToolbar = findViewById(R.id.selection_toolbar);
        recycler = findViewById(R.id.recycler_view);
        // The column count comes from an integer resource, so it can differ by screen
        // configuration.
        recycler.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.num_columns_images)));
        // Obtained before loadAlbum runs at the end of onCreate, which needs it for its query.
        databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        findViewById(R.id.selection_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (movieMode) {
                    // Select-all copies every item of the current mode into the selection list.
                    adapter.selectedMovies = new ArrayList<HideMovie>(adapter.movies);
                } else {
                    adapter.selectedPhotos = new ArrayList<HidePhoto>(adapter.photos);
                }
                adapter.allSelected = Boolean.TRUE;
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.selection_unhide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unhide and delete share confirm and differ only in the message and the restore
                // flag.
                confirm(R.string.move_photos_album, true);
            }
        });
        findViewById(R.id.selection_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(R.string.delete_datas, false);
            }
        });
        // Runs last, after the helper, the recycler and the selection bar it uses are set.
        loadAlbum();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These three requests reload whatever the result code was, so changes made in the pager,
        // the player or the download screen show here.
        if (requestCode == 1250 || requestCode == 5550 || requestCode == 1300) {
            if (data != null && data.getStringExtra("parent_dir") != null) {
                parentDir = data.getStringExtra("parent_dir");
            }
            loadAlbum();
        }
    }

    /** Back leaves the selection first, then the album. */
    @Override
    public void onBackPressed() {
        // The null check covers a back press before any adapter exists; both lists are cleared
        // whatever the mode.
        if (adapter != null && adapter.getSelectedCount() > 0) {
            adapter.selectedPhotos.clear();
            adapter.selectedMovies.clear();
            adapter.clickSelectMode = Boolean.FALSE;
            adapter.selectionActive = Boolean.FALSE;
            adapter.notifyDataSetChanged();
            selectionToolbar.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_menu, menu);
        // Downloading from a web address is offered only for photos.
        menu.findItem(R.id.action_load_url).setVisible(!movieMode);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_load_url) {
            // The album name is passed on so the download lands in this album, and the result
            // comes back as request 1300.
            startActivityForResult(new Intent(this, LoadImagesFromUrlActivity.class).putExtra("parent_dir", parentDir)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION), 1300);
        } else if (id == R.id.vault_info) {
            final Dialog dialog = AppLog.helpDialog(this,
                    R.id.linear_rotate, R.id.linear_slide, R.id.linear_share, R.id.linear_bowser, R.id.linear_addnew,
                    R.id.linear_content);
            dialog.findViewById(R.id.linear_selectall).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.txt_delete)).setText(getString(movieMode ? R.string.Movie_delete : R.string.photo_delete));
            ((TextView) dialog.findViewById(R.id.unlock)).setText(getString(movieMode ? R.string.Movie_unhide : R.string.app_lock_un));
            AppLog.showHelpDialog(dialog, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // The super call runs for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the field to null keeps a second onDestroy call from releasing the helper twice.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }
}
