/*
 * Plays a list of hidden tracks handed over in the intent and lets the user unhide or delete the
 * current one. play builds a fresh MediaPlayer for one index after release has stopped the
 * previous player and the progress loop; progressUpdater then ticks once a second through the
 * Handler to move the seek bar and clock. removeCurrent stops playback, moves or erases the file,
 * deletes the database row, starts a backup and finishes with RESULT_OK. mediaPlayer, position and
 * the Handler are shared by every one of these paths.
 */
package com.evvito.securesafefolderlock.evnemex.music;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.AppLog;
import app.ads.helpers.FacebookAdHelper;
import app.music.listeners.MusicPlayerConfigCompleteListener;
import app.music.listeners.MusicPlayerDialogDismissListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.HideMusic;
import com.evvito.securesafefolderlock.evnemex.receiver.SafeFolderBackupService;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Plays the hidden tracks the list passed ("tracks", from "position"): play/pause, seek,
 * previous/next; unhide moves the file back to its old path, delete erases it; both remove the row.
 */
public class MusicPlayerActivity extends FaceDownDetectActivity {
    public FrameLayout bannerContainer;
    public LinearLayout facebookBannerContainer;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Deserialized from the intent and indexed by position; previous and next wrap around within
     * this list.
     */
    public ArrayList<HideMusic> tracks;
    /**
     * Index of the loaded track; play sets it before anything else reads it.
     */
    public int position;
    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
    public TextView positionText;
    public ImageView playButton;
    public AlertDialog confirmDialog;
    /**
     * Created while the activity is constructed on the main thread, so the posted progress updates
     * run where the views can be touched.
     */
    public final Handler handler = new Handler();
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // The loop stops itself once release has nulled the player; otherwise it posts itself
            // again every 1000 ms, so the seek bar trails the audio by up to a second.
            if (mediaPlayer != null) {
                // Progress is in milliseconds because play sets the seek bar's maximum to the
                // duration in milliseconds.
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                positionText.setText(time(mediaPlayer.getCurrentPosition()));
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Minutes are not wrapped into hours: 125000 ms gives 02:05 and 3725000 ms gives 62:05.
     */
    public static String time(long ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    /** Prepares the track at position and starts it; the previous player is released. */
    public final void play(int index) {
        // Stops the old player and its progress loop first, so only one MediaPlayer and one update
        // chain exist at a time.
        release();
        position = index;
        HideMusic track = tracks.get(index);
        ((TextView) findViewById(R.id.player_title)).setText(track.getTitle());
        mediaPlayer = new MediaPlayer();
        try {
            // The vault copy at newPathUrl is played, not the file's original location.
            mediaPlayer.setDataSource(track.newPathUrl);
            // Synchronous prepare blocks the main thread until the file is ready; an IOException
            // is printed and the method carries on to the lines below.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The seek bar range equals the track length in ms, e.g. a 3:20 track gives a maximum of
        // 200000.
        seekBar.setMax(mediaPlayer.getDuration());
        ((TextView) findViewById(R.id.player_duration)).setText(time(mediaPlayer.getDuration()));
        // On completion the icon returns to play and the loop stops; the player is kept, so the
        // play button then calls start on it again instead of play.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playButton.setImageResource(R.drawable.ic_play_arrow);
                handler.removeCallbacks(progressUpdater);
            }
        });
        mediaPlayer.start();
        playButton.setImageResource(R.drawable.ic_pause_arrow);
        // Starts the one-second progress loop at once, so the clock updates before the first full
        // second passes.
        handler.post(progressUpdater);
    }

    public final void release() {
        // Removing the callbacks first ends the progress loop; the null check makes repeated calls
        // harmless, as onDestroy also runs after removeCurrent.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Removes the current track's row, and with restore moves its file back, else deletes it. */
    public final void removeCurrent(boolean restore) {
        HideMusic track = tracks.get(position);
        // Playback stops before the file is moved or deleted, so the player no longer has it open.
        release();
        // A false result leaves the row in place and the screen open with playback stopped;
        // pressing play builds a new player for the same track.
        if (!FacebookAdHelper.restoreOrDelete(track.newPathUrl, track.oldPathUrl, restore, this)) {
            return;
        }
        DatabaseHelper helper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        try {
            // Deleted by musicId, the generated key, which the object still carries after the trip
            // through the intent.
            helper.getHideMusicDao().deleteById(track.musicId);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        SafeFolderBackupService.startBackup(this);
        // RESULT_OK and finish return control to the list, which reloads on request 101 whatever
        // the result.
        setResult(RESULT_OK);
        finish();
    }

    public final void confirm(String message, final boolean restore) {
        // The dialog is headed with the current track's title as read when it opens.
        View layout = AppLog.alertLayout(this, tracks.get(position).getTitle(), message);
        // Kept in a field so the OK listener below can dismiss the same dialog it belongs to.
        confirmDialog = new AlertDialog.Builder(this).setView(layout).create();
        layout.findViewById(R.id.text_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before removal because removeCurrent may finish the activity, and the
                // dialog should not stay attached to a finishing window.
                confirmDialog.dismiss();
                removeCurrent(restore);
            }
        });
        layout.findViewById(R.id.text_close).setOnClickListener(new MusicPlayerDialogDismissListener(this, confirmDialog));
        AppLog.showCentered(confirmDialog);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_music_player);
        FacebookAdHelper.setupToolbar(this, getString(R.string.title_audio));
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        facebookBannerContainer = findViewById(R.id.banner_container);
        bannerContainer = findViewById(R.id.banner_admob);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new MusicPlayerConfigCompleteListener(this));

        // Unchecked cast; the extra must be the ArrayList of HideMusic that MusicActivity put
        // under "tracks".
        tracks = (ArrayList<HideMusic>) getIntent().getSerializableExtra("tracks");
        seekBar = findViewById(R.id.player_seekbar);
        positionText = findViewById(R.id.player_position);
        playButton = findViewById(R.id.player_play);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // fromUser filters out the calls caused by progressUpdater's own setProgress,
                // which would otherwise seek the player to where it already is every second.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                    positionText.setText(time(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no player before the first play or after release, so the tap builds one
                // at the current position.
                if (mediaPlayer == null) {
                    play(position);
                } else if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playButton.setImageResource(R.drawable.ic_play_arrow);
                } else {
                    // After completion, start plays the track again from the beginning, and the
                    // reposted loop picks up the progress again.
                    mediaPlayer.start();
                    playButton.setImageResource(R.drawable.ic_pause_arrow);
                    handler.post(progressUpdater);
                }
            }
        });
        findViewById(R.id.player_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds size before subtracting so the index never goes negative: with 5 tracks, 0
                // goes to 4.
                play((position + tracks.size() - 1) % tracks.size());
            }
        });
        findViewById(R.id.player_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps from the last track to the first: with 5 tracks, 4 goes to 0.
                play((position + 1) % tracks.size());
            }
        });
        findViewById(R.id.player_unhide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true makes the confirmed action move the file back to its old path; the delete
                // button passes false.
                confirm(getString(R.string.move_audio_back), true);
            }
        });
        findViewById(R.id.player_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(getString(R.string.delete_datas), false);
            }
        });
        // Runs last because play uses seekBar, playButton and tracks as set up above; a missing
        // extra starts at the first track.
        play(getIntent().getIntExtra("position", 0));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppLog.helpMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like back.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.vault_info) {
            // Builds the shared help dialog and puts the unhide text into its unlock line before
            // showing it.
            Dialog dialog = AppLog.helpDialog(this,
                    R.id.linear_rotate, R.id.linear_slide, R.id.linear_share, R.id.linear_bowser,
                    R.id.linear_addnew, R.id.linear_content);
            ((TextView) dialog.findViewById(R.id.unlock)).setText(getString(R.string.unhide_audio_files_details));
            AppLog.showHelpDialog(dialog, new MusicPlayerDialogDismissListener(this, dialog));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Pauses when the screen leaves the foreground, so audio does not keep playing behind
        // another screen, and shows the play icon for the return.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Frees the player and stops the progress loop before the activity is torn down.
        release();
        super.onDestroy();
    }
}
