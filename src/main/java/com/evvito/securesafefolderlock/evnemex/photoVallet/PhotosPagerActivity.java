/*
 * Pages through the hidden photos of one album and reloads the whole list from the database after
 * every unhide or delete. loadPhotos fills photos and rebuilds the adapter, and current() reads
 * the photo under the pager. removeCurrent chains the file move or erase, the row deletion, a
 * backup and a reload. Unhide and delete both go through confirm, which runs removeCurrent only
 * when OK is tapped. When the album empties, loadPhotos leaves through onBackPressed, which hands
 * the album back as the result.
 */
package com.evvito.securesafefolderlock.evnemex.photoVallet;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.AppLog;
import app.ads.helpers.FacebookAdHelper;
import app.evnemex.views.PagerDismissDialogListener;
import app.evnemex.views.PhotoPagerAdapter;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.HidePhoto;
import com.evvito.securesafefolderlock.evnemex.receiver.SafeFolderBackupService;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * An album's photos full screen ("image_file_path" = the album, "position"): swipe, and from the
 * controls a tap shows for 3 s rotate, slide show, share, unhide and delete. Back answers 1250
 * with the album so the grid reloads.
 */
public class PhotosPagerActivity extends FaceDownDetectActivity {
    public View controlsLayout;
    public final Handler handler = new Handler();
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            controlsLayout.setVisibility(View.GONE);
        }
    };
    public ViewPager pager;
    public ArrayList<HidePhoto> photos = new ArrayList<HidePhoto>();
    public String parentDir;
    /**
     * The OK listener reads this field at click time to dismiss its dialog. Each call to confirm
     * replaces it.
     */
    public AlertDialog confirmDialog;

    /**
     * Indexes photos by the pager's page, so photos and the adapter must come from the same load.
     * loadPhotos always sets both together.
     */
    public final HidePhoto current() {
        return photos.get(pager.getCurrentItem());
    }

    public final void loadPhotos(int position) {
        DatabaseHelper helper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        try {
            // Takes a copy of the query result. On SQLException the previous list stays in place;
            // on the first load that is the empty list, which leads to the exit below.
            photos = new ArrayList<HidePhoto>(helper.getHidePhotoDao().queryBuilder().where().eq("parentDir", parentDir).query());
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        if (photos.isEmpty()) {
            // With nothing left to show, the screen closes through onBackPressed so the caller
            // still gets the album result. The return keeps the clamp below from running with size
            // 0, where min(position, -1) would give -1.
            onBackPressed();
            return;
        }
        pager.setAdapter(new PhotoPagerAdapter(this, photos));
        // Clamps to the new last index after a removal: deleting page 4 of 5 reloads 4 photos, and
        // min(4, 3) lands on 3. Passing false switches pages without the scroll animation.
        pager.setCurrentItem(Math.min(position, photos.size() - 1), false);
    }

    /** Unhide moves the photo back to its old path; delete erases it. Both drop its row. */
    public final void removeCurrent(boolean restore) {
        HidePhoto photo = current();
        // Captured before the reload so the pager can return to the same slot, which now holds the
        // next photo.
        int position = pager.getCurrentItem();
        // When restoreOrDelete returns false, the row, the backup and the list are left as they
        // were.
        if (!FacebookAdHelper.restoreOrDelete(photo.getNewPathUrl(), photo.getOldPathUrl(), restore, this)) {
            return;
        }
        DatabaseHelper helper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        try {
            helper.getHidePhotoDao().deleteById(photo.photoId);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        // Started only after a successful removal, once the row has been deleted.
        SafeFolderBackupService.startBackup(this);
        loadPhotos(position);
    }

    public final void confirm(int title, int message, final boolean restore) {
        // title and message are string resource ids and are resolved here.
        View layout = AppLog.alertLayout(this, getString(title), getString(message));
        confirmDialog = new AlertDialog.Builder(this).setView(layout).create();
        layout.findViewById(R.id.text_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // restore selects the branch: true for unhide, false for delete.
                removeCurrent(restore);
            }
        });
        layout.findViewById(R.id.text_close).setOnClickListener(new PagerDismissDialogListener(this, confirmDialog));
        AppLog.showCentered(confirmDialog);
    }

    /** Shares a copy in ".EvviTo/.temp" through the app's file provider. */
    public final void shareCurrent() {
        try {
            // The copy is what gets shared, not the hidden file. If the copy throws IOException,
            // nothing is sent.
            File copy = FacebookAdHelper.copyFileToDir(new File(current().getNewPathUrl()), FacebookAdHelper.getStorageDir("/.EvviTo/.temp"));
            // The authority is built from the package name and must match a FileProvider declared
            // under that name.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider.fileprovider", copy);
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI of the
            // copy.
            Intent share = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(share);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_photos_pager);
        // The album key. It serves as the toolbar title and as the parentDir filter in every load.
        parentDir = getIntent().getStringExtra("image_file_path");
        FacebookAdHelper.setupToolbar(this, parentDir);
        controlsLayout = findViewById(R.id.controls_layout);
        pager = findViewById(R.id.photo_pager);
        findViewById(R.id.photo_rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the current page's view by the tag "view_tag" plus its index and turns it
                // a further 90 degrees, so 270 wraps to 0.
                SubsamplingScaleImageView view = pager.findViewWithTag("view_tag" + pager.getCurrentItem());
                view.setOrientation((view.getOrientation() + 90) % 360);
            }
        });
        findViewById(R.id.photo_slide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the album and the current page to the slide show, which reloads the same
                // rows itself.
                startActivity(new Intent(PhotosPagerActivity.this, PhotoSlideShowActivity.class).putExtra("parent_dir", parentDir)
                        .putExtra("position", pager.getCurrentItem()).addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
            }
        });
        findViewById(R.id.photo_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCurrent();
            }
        });
        findViewById(R.id.photo_unhide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(R.string.app_name, R.string.move_this_photo, true);
            }
        });
        findViewById(R.id.photo_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(R.string.delete, R.string.delete_datas, false);
            }
        });
        // Runs after pager is found, because loadPhotos sets its adapter.
        loadPhotos(getIntent().getIntExtra("position", 0));
        // The controls hide once, 3 s after the screen is created.
        handler.postDelayed(hideRunnable, 3000);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("image_file_path", true);
        intent.putExtra("parent_dir", parentDir);
        // setResult comes before super.onBackPressed finishes the activity, so the caller receives
        // the album.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppLog.helpMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow goes through onBackPressed, so it returns the same result as Back.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.vault_info) {
            Dialog dialog = AppLog.helpDialog(this,
                    R.id.linear_bowser, R.id.linear_addnew, R.id.linear_content);
            ((TextView) dialog.findViewById(R.id.txt_delete)).setText(getString(R.string.photo_delete));
            ((TextView) dialog.findViewById(R.id.rotate)).setText(getString(R.string.photo1_rotate));
            ((TextView) dialog.findViewById(R.id.unlock)).setText(getString(R.string.app_lock_un));
            ((TextView) dialog.findViewById(R.id.slide)).setText(getString(R.string.app_lock_slide));
            ((TextView) dialog.findViewById(R.id.share)).setText(getString(R.string.app_share));
            AppLog.showHelpDialog(dialog, new PagerDismissDialogListener(this, dialog));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Removes the pending hide so it cannot run against this activity's views after it is
        // destroyed.
        handler.removeCallbacks(hideRunnable);
        super.onDestroy();
    }
}
