/*
 * Plays one hidden movie full screen and lets the user restore it to its old location, share a
 * temporary copy of it, or delete it. The movie record comes in the launching intent. onCreate
 * loads the sibling records from the database and attaches the player. onClick routes the three
 * action buttons, and the unhide and delete paths each go through a confirmation dialog. The
 * database row, the in-memory list and the file on disk are changed together. Every path that
 * leaves the screen goes through onBackPressed, which sets the result and empties the share temp
 * folder.
 */
package com.evvito.securesafefolderlock.evnemex.photoVallet.moviePlayerHelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.ads.helpers.AppLog;
import app.ads.callbacks.FaceDownDetectActivity;
import app.contracts.IntruderCallbackB;
import app.ads.helpers.FacebookAdHelper;
import app.evnemex.views.player.DialogDismissListener;
import app.evnemex.views.player.ControlsVisibilityListener;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.HideMovie;
import com.evvito.securesafefolderlock.evnemex.receiver.SafeFolderBackupService;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;

/**
 * Acts as the listener for player control visibility, for its own action buttons and for the
 * callback interface it implements; face-down detection and the rest of the lifecycle come from
 * the parent activity.
 */
public class MoviePlayerActivity extends FaceDownDetectActivity implements ControlsVisibilityListener, IntruderCallbackB, View.OnClickListener {

    /**
     * Created only when the intent carries a movie, so it can stay null, and onPause checks for
     * that.
     */
    public MoviePlayer player;
    public ImageView unhideButton, shareButton, deleteButton;
    public LinearLayout actionLayout;
    /**
     * Holds the hidden file last picked for sharing; it is reassigned on every share tap.
     */
    public File movieFile;

    /**
     * Holds whichever confirmation dialog is open, so the anonymous button listeners can dismiss
     * it; a new dialog replaces the reference.
     */
    public AlertDialog dialog;

    /**
     * Records whose parentDir matches the current movie's album; the unhide and delete paths
     * remove the current movie from it after deleting its row.
     */
    public ArrayList<HideMovie> movies;
    /**
     * The movie being played, taken from the "uri" intent extra.
     */
    public HideMovie movie;
    /**
     * Acquired lazily from OpenHelperManager and released in onDestroy; a null check guards each
     * acquisition so only one is held.
     */
    public DatabaseHelper databaseHelper = null;
    /**
     * Copied from the launching intent and handed back as "parent_dir" in the result.
     */
    public String videoFilePath;
    public Toolbar toolbar;

    /**
     * Called by the player when its controls hide or show, so the toolbar and action bar appear
     * and disappear together with them.
     */
    @Override
    public void setControlsHidden(boolean hidden) {
        if (hidden) {
            actionLayout.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        } else {
            actionLayout.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The result carries the boolean true under "video_file_path" while the path itself goes
        // under "parent_dir"; a caller must read them under those keys.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("video_file_path", true);
        intent.putExtra("parent_dir", videoFilePath);
        setResult(RESULT_OK, intent);
        // Clear the temporary copies made for sharing
        File directory = new File(Environment.getExternalStorageDirectory() + "/.EvviTo/.temp");
        // Entries are removed one by one and each delete result is ignored; the folder itself
        // stays in place for the next share.
        if (directory.isDirectory()) {
            String[] children = directory.list();
            if (children.length > 0) {

                for (String aChildren : children) {
                    new File(directory, aChildren).delete();
                }
            }
        }
        // setResult runs first so the result is already stored when the default back handling
        // finishes the activity.
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Unhide asks for confirmation first; the OK handler moves the file back and then closes
        // the screen.
        if (view == unhideButton) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.alert_dialog_main, null);
            builder.setView(dialogLayout);
            TextView textViewTitle = dialogLayout.findViewById(R.id.text_title);
            TextView textViewOk = dialogLayout.findViewById(R.id.text_ok);
            TextView textViewClose = dialogLayout.findViewById(R.id.text_close);
            TextView textViewData = dialogLayout.findViewById(R.id.text_data);
            textViewTitle.setText(getResources().getString(R.string.app_name));
            textViewData.setText(getResources().getString(R.string.move_Movie_album));
            textViewOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (movie != null) {
                        // The new path is where the hidden copy lives and the old path is where it
                        // is restored to.
                        File file = new File(movie.getNewPathUrl());
                        if (file.exists()) {
                            File file1 = new File(movie.getOldPathUrl());
                            // renameTo returns false when the move cannot be done as a rename, for
                            // example across storage volumes, which sends control to the
                            // copy-based moveFile branch below.
                            boolean rename = file.renameTo(file1);

                            if (rename) {
                                try {
                                    Log.d("DELETEMOVIE==>>", "showMovies:11 ");
                                    databaseHelper.getHideMovieDao().deleteById(movie.videoId);
                                    movies.remove(movie);
                                    try {
                                        // onBackPressed sets the result and clears the temp folder
                                        // before closing; the isFinishing check avoids running it
                                        // a second time.
                                        if (!isFinishing()) {
                                            onBackPressed();
                                        }
                                    } catch (IllegalStateException e) {
                                    }
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }

                                // Runs whether or not the row deletion above threw.
                                FacebookAdHelper.notifyMovieRestored(movie, MoviePlayerActivity.this);
                            } else {
                                try {
                                    Log.d("DELETEMOVIE==>>", "showMovies:22 ");
                                    // If moveFile throws, the row and list entry are kept, so the
                                    // record still points at the hidden path.
                                    FacebookAdHelper.moveFile(file, file1, MoviePlayerActivity.this);
                                    databaseHelper.getHideMovieDao().deleteById(movie.videoId);
                                    movies.remove(movie);
                                    FacebookAdHelper.notifyMovieRestored(movie, MoviePlayerActivity.this);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {

                            // The hidden file is already gone, so only the stale record is dropped
                            // and nothing is restored.
                            try {
                                Log.d("DELETEMOVIE==>>", "showMovies:33 ");
                                databaseHelper.getHideMovieDao().deleteById(movie.videoId);

                                movies.remove(movie);

                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Reached on every OK path, including the one where onBackPressed already ran,
                    // so the screen always closes after confirming.
                    finish();
                }
            });
            textViewClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }
            });
            dialog = builder.create();
            // Not cancelable, so the dialog closes only through its OK or close button.
            dialog.setCancelable(false);
            AppLog.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
        } else if (view == shareButton) {
            if (movie != null) {
                movieFile = new File(movie.getNewPathUrl());
                if (movieFile.exists()) {
                    try {
                        File dir = FacebookAdHelper.getStorageDir("/.EvviTo/.temp");
                        if (dir != null) {
                            // If the folder cannot be obtained or does not exist, the tap does
                            // nothing.
                            if (dir.exists()) {
                                File f = FacebookAdHelper.copyFileToDir(movieFile, dir);
                                if (f != null) {
                                    Intent shareIntent = new Intent();
                                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.setType("video/*");
                                    Uri uri;
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        uri = FileProvider.getUriForFile(MoviePlayerActivity.this, MoviePlayerActivity.this.getApplicationContext().getPackageName() + ".provider.fileprovider", f);
                                    } else {
                                        uri = Uri.fromFile(f);
                                    }
                                    shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
                                    // Lets the receiving app open the content URI without holding
                                    // storage permission itself.
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    startActivity(shareIntent);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (view == deleteButton) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.alert_dialog_main, null);
            builder.setView(dialogLayout);
            TextView textViewTitle = dialogLayout.findViewById(R.id.text_title);
            TextView textViewOk = dialogLayout.findViewById(R.id.text_ok);
            TextView textViewClose = dialogLayout.findViewById(R.id.text_close);
            TextView textViewData = dialogLayout.findViewById(R.id.text_data);
            textViewTitle.setText(getResources().getString(R.string.delete_video));
            textViewData.setText(getResources().getString(R.string.delete_datas));
            textViewOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    deleteFile();
                }
            });
            textViewClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }
            });
            dialog = builder.create();
            dialog.setCancelable(false);
            AppLog.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int mOrientation = newConfig.orientation;
        // Orientation value 2 hides both bars so the video gets the whole screen; any other value
        // shows them again.
        if (mOrientation == 2) {
            toolbar.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_video_player);
        Bundle extras = getIntent().getExtras();
        toolbar = findViewById(R.id.toolbars);
        actionLayout = findViewById(R.id.layout_action);
        unhideButton = findViewById(R.id.photo_unhide);
        shareButton = findViewById(R.id.photo_share);
        deleteButton = findViewById(R.id.photo_delete);
        unhideButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // The "uri" extra holds the HideMovie record itself, not a URI. The position defaults to
        // 0, so this check fails only for a negative position or a missing record, and in that
        // case the player, movie and list are all left unset.
        if (extras.getInt("position", 0) >= 0 && extras.get("uri") != null) {
            movie = (HideMovie) extras.get("uri");
            videoFilePath = extras.getString("video_file_path");
            extras.getInt("position");
            player = findViewById(R.id.player);
            player.setCallback(this);
            String videoTitle = movie.getTitle();
            FacebookAdHelper.setupToolbar(this, videoTitle);
            // The album name is the grandparent folder of the file: for a file at
            // Album/sub/clip.mp4, dir is Album/sub and videoDir is "Album".
            File fileName = new File(movie.getNewPathUrl());
            String dir = fileName.getParent();
            // The player gets the hidden path parsed as a URI, with no scheme added.
            player.setSource(Uri.parse(movie.getNewPathUrl()));
            File folder = new File(dir);
            String videoDir = folder.getParentFile().getName();
            try {
                if (databaseHelper == null) {
                    databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
                }
                // Loads every record of the same album. The cast works only if the DAO query
                // returns an ArrayList.
                movies = (ArrayList<HideMovie>) databaseHelper.getHideMovieDao().queryBuilder().where().eq("parentDir", videoDir).query();

            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("TAG2222:::111::", "onCreate: " + videoFilePath);
            Log.e("TAG2222:::111::", "onCreate:path:: " + dir);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.vault_switch_menu, menu);
        // The shared vault menu is reused here, and its delete entry is hidden because deletion
        // goes through the action bar.
        menu.findItem(R.id.action_delete).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The backup service is started whenever this screen is destroyed, before the database
        // helper is released.
        SafeFolderBackupService.startBackup(this);
        if (databaseHelper != null) {
            // Pairs with the single getHelper call made in onCreate or deleteFile; clearing the
            // field keeps it from being released twice.
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home arrow behaves like the back key, so the result and the temp cleanup
        // stay the same.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.vault_info) {

            // A local dialog that shadows the field, so the help dialog never replaces the
            // confirmation dialog reference.
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.faq_alert_yout);
            LinearLayout linearLayoutDelete = dialog.findViewById(R.id.linear_delete);
            LinearLayout linearLayoutRotate = dialog.findViewById(R.id.linear_rotate);
            LinearLayout linearLayoutLock = dialog.findViewById(R.id.linear_lock);
            LinearLayout linearLayoutSlide = dialog.findViewById(R.id.linear_slide);
            LinearLayout linearLayoutShare = dialog.findViewById(R.id.linear_share);
            LinearLayout linearLayoutBowser = dialog.findViewById(R.id.linear_bowser);
            LinearLayout linearLayoutAdd = dialog.findViewById(R.id.linear_addnew);
            LinearLayout linearLayoutContent = dialog.findViewById(R.id.linear_content);

            TextView textDelete = dialog.findViewById(R.id.txt_delete);
            TextView textAdd = dialog.findViewById(R.id.add_new);
            TextView textContent = dialog.findViewById(R.id.txt_content);

            TextView textViewRotate = dialog.findViewById(R.id.rotate);
            TextView textViewShare = dialog.findViewById(R.id.share);
            TextView textViewSlide = dialog.findViewById(R.id.slide);
            TextView textViewUnlock = dialog.findViewById(R.id.unlock);
            ImageView imageViewClose = dialog.findViewById(R.id.close);
            // The shared help layout is trimmed to the delete, unhide and share sections, and
            // those texts are swapped for movie-specific strings.
            linearLayoutDelete.setVisibility(View.VISIBLE);
            ImageView imageViewNo = dialog.findViewById(R.id.close);
            linearLayoutRotate.setVisibility(View.GONE);
            linearLayoutSlide.setVisibility(View.GONE);
            linearLayoutLock.setVisibility(View.VISIBLE);
            linearLayoutShare.setVisibility(View.VISIBLE);
            linearLayoutBowser.setVisibility(View.GONE);
            linearLayoutAdd.setVisibility(View.GONE);
            linearLayoutContent.setVisibility(View.GONE);
            textDelete.setText(getResources().getString(R.string.Movie_delete));
            textViewUnlock.setText(getResources().getString(R.string.Movie_unhide));
            textViewShare.setText(getResources().getString(R.string.Movie1_share));
            linearLayoutRotate.setVisibility(View.GONE);
            linearLayoutSlide.setVisibility(View.GONE);
            // The close icon dismisses through DialogDismissListener; with setCancelable(true) the
            // back key or an outside tap also closes it.
            imageViewNo.setOnClickListener(new DialogDismissListener(this,dialog));
            dialog.setCancelable(true);
            // The dialog is not shown here directly; it is passed with its window to
            // AppLog.setDialogWindow.
            AppLog.setDialogWindow(0, dialog.getWindow(), dialog);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground; without a movie there is no
        // player.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Runs the same result and cleanup path as the back key before the default up handling.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Deletes the hidden file for good, then its row and list entry, and always closes the screen
     * through onBackPressed.
     */
    private void deleteFile() {
        File deleteFile;
        // No movie was loaded, so there is no file to delete: the screen only closes.
        if (movie == null) {
            onBackPressed();
            return;
        }
        try {
            deleteFile = new File(movie.getNewPathUrl());
            // If the file is already missing or the delete fails, the record is kept and the
            // screen still closes.
            if (deleteFile.exists()) {
                boolean isDeleted = deleteFile.delete();
                if (isDeleted) {
                    try {
                        // Fetched here too in case onCreate did not keep one.
                        if (databaseHelper == null) {
                            databaseHelper = OpenHelperManager.getHelper(MoviePlayerActivity.this, DatabaseHelper.class);
                        }
                        databaseHelper.getHideMovieDao().deleteById(movie.videoId);
                        // Removal from the list happens only after the row deletion succeeds,
                        // because the SQLException skips this line.
                        movies.remove(movie);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }

        onBackPressed();

    }
}
