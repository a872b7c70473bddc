/*
 * Lets the user write a text note with an optional microphone recording and store it through the
 * ORMLite notepad DAO, or open an existing note to change its body and play its audio. A Notepad
 * in the launching intent selects edit mode, which loadNoteFromIntent sets up; otherwise the
 * record and stop buttons drive a MediaRecorder writing to the file prepareRecordingFile picks.
 * Saving goes through updateNote for edits, or showTitleDialog and saveNewNote for new notes, each
 * ending with RESULT_OK and finish. The listeners share mediaPlayer, mediaRecorder, the recording
 * fields and isPaused, and onDestroy releases the player, recorder and database helper.
 */
package com.evvito.securesafefolderlock.evnemex.secureNotes;

import android.view.WindowManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.FacebookAdHelper;
import app.notes.AddNoteCancelListener;
import app.notes.AddNoteDismissListener;
import app.notes.BannerConfigListener;
import app.notes.NoteAudioCompletionListener;
import app.notes.NoteAudioCompletionListenerAlt;
import app.notes.NoteAudioPreparedListener;
import app.ads.helpers.AppLog;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.melnykov.fab.FloatingActionButton;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.Notepad;
import com.evvito.securesafefolderlock.evnemex.receiver.SafeFolderBackupService;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Runs in one of two modes keyed on notepad: null while composing a new note, set to the
 * deserialized note when editing. The listeners below read and write these public fields directly,
 * so the fields are the single shared state of the screen.
 */
public class AddNote extends FaceDownDetectActivity {
    public EditText descriptionEdit;
    public LinearLayout recordingItemLayout;
    /**
     * Null in add mode; loadNoteFromIntent fills it from the intent's "id" extra, and updateNote,
     * showTitleDialog and the player read it to tell editing from adding.
     */
    public Notepad notepad;
    /**
     * Created lazily by getDatabaseHelper and released in onDestroy; code reads it through the
     * getter, so the first use opens it.
     */
    public DatabaseHelper databaseHelper;
    public AlertDialog.Builder errorDialogBuilder;
    public AlertDialog errorDialog, titleDialog;
    public LinearLayout checkLayout;
    public LinearLayout addLayout;
    public LinearLayout editLayout;
    public RelativeLayout mediaPlayerLayout;
    public TextView txtFileName;
    public TextView txtFileLength;
    public TextView txtFileDate;
    public SeekBar seekBar = null;
    public TextView playerFileName;
    public TextView playerFileLength;
    public FloatingActionButton playButton;
    public TextView currentProgressText;
    public LinearLayout bannerContainer;
    public FirebaseRemoteConfig remoteConfig;
    public RelativeLayout dataLayout;
    public FrameLayout bannerAdmobContainer;
    public SwitchCompat recordSwitch;
    public TextView recordLabel;
    public TextView recordingStatusText;
    /**
     * Created with the activity, so it posts to the main thread's looper; it carries only
     * seekBarUpdater, which is why removeCallbacks on it cancels every pending progress refresh.
     */
    public final Handler handler = new Handler();
    public FloatingActionButton recordButton = null;
    public FloatingActionButton pauseButton = null;
    /**
     * Milliseconds between start and stop of the recording, stored with the new note as its time.
     */
    public long recordingDuration = 0;
    /**
     * Set together with recordingFile by prepareRecordingFile on each record tap; it becomes the
     * stored note's name.
     */
    public String recordingName = null;
    /**
     * Cycles through 0, 1 and 2 to pick how many dots follow the in-progress text on each
     * chronometer tick.
     */
    public int dotCount = 0;
    public Chronometer chronometer = null;
    public MediaRecorder mediaRecorder;
    public long recordingStartTime = 0;
    public TimerTask timerTask = null;
    /**
     * Counts taps on the stop button; showTitleDialog stops the recorder itself only while this is
     * still 0.
     */
    public int stopCount = 0;
    /**
     * Output path given to the recorder, later saved as the note's file path.
     */
    public File recordingFile;
    public MediaPlayer mediaPlayer = null;
    /**
     * Playback progress updater: on each run it copies the player position to the seek bar and the
     * clock text, then reschedules itself through updateSeekBar; once mediaPlayer is null nothing
     * reposts it and the chain ends. Example: position 75,500 ms gives 1 minute and 75 - 60 = 15
     * seconds, shown as 01:15.
     */
    public final Runnable seekBarUpdater = new Runnable() {
        @Override
        public void run() {
            MediaPlayer mediaPlayer = AddNote.this.mediaPlayer;
            if (mediaPlayer != null) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                AddNote.this.seekBar.setProgress(currentPosition);
                long toMinutes = TimeUnit.MILLISECONDS.toMinutes((long) currentPosition);
                long seconds = TimeUnit.MILLISECONDS.toSeconds((long) currentPosition) - TimeUnit.MINUTES.toSeconds(toMinutes);
                AddNote.this.currentProgressText.setText(String.format("%02d:%02d", toMinutes, seconds));
                updateSeekBar(); // Refresh the seek bar and schedule the next update
            }
        }
    };
    /**
     * True when audio is not playing; the play button flips it on every tap and onPlaybackComplete
     * flips it back when the track ends, so a finished track with a null player counts as paused
     * and the next tap builds a new player.
     */
    public boolean isPaused = true;

    /**
     * Builds the file name from the number of stored notes plus one. With 3 notes the file is "My
     * Recording#4.mp4", or the next number whose file does not exist yet, so another note's
     * recording is never overwritten; it is placed under the ".EvviTo/.SoundRecorder" storage
     * directory. A failing count query propagates, and both fields keep their old values.
     */
    public static void prepareRecordingFile(AddNote addNote) throws SQLException {
        int size = addNote.getDatabaseHelper().getNotepadDao().queryForAll().size();
        StringBuilder sb = new StringBuilder();
        sb.append("My Recording#");
        int i = size + 1;
        sb.append(i);
        sb.append(".mp4");
        addNote.recordingName = sb.toString();
        File file = new File(addNote.recordingName);
        addNote.recordingFile = new File(FacebookAdHelper.createFolder("/.EvviTo/.SoundRecorder") + File.separator + file.toString());
        while (addNote.recordingFile.exists()) {
            addNote.recordingName = "My Recording#" + (++i) + ".mp4";
            addNote.recordingFile = new File(addNote.recordingFile.getParent(), addNote.recordingName);
        }
    }

    /**
     * Writes a new row and closes the screen. The date is formatted in the default locale's
     * date-time style at the moment of saving; length is the chronometer text and time the
     * recording duration. The result carries action_add_notes=true with RESULT_OK so the caller
     * can tell an add from an edit. A DAO failure throws before setResult, so the activity stays
     * open.
     */
    public static void saveNewNote(AddNote addNote, String title, String description, String filePath, String fileName, long time, String length) throws SQLException {
        Notepad notepad = new Notepad();
        notepad.setTitle(title);
        notepad.setBody(description);
        notepad.setmFilePath(filePath);
        notepad.setmName(fileName);
        notepad.setmName(fileName);
        notepad.setmTime(time);
        notepad.setmLength(length);
        notepad.setDate(DateFormat.getDateTimeInstance().format(new Date()));
        addNote.getDatabaseHelper().getNotepadDao().create(notepad);
        Intent intent = new Intent();
        intent.putExtra("action_add_notes", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        addNote.setResult(RESULT_OK, intent);
        addNote.finish();
    }

    /**
     * Tears down playback when the track ends: the player is stopped, reset, released and nulled,
     * which also ends seekBarUpdater at its next run. The bar is pinned to its max and the clock
     * shows the note's stored length rather than the final position. mediaPlayer must be non-null
     * when this is called.
     */
    public static void onPlaybackComplete(AddNote addNote) {
        addNote.playButton.setImageResource(R.drawable.ic_play_arrow);
        addNote.mediaPlayer.stop();
        addNote.mediaPlayer.reset();
        addNote.mediaPlayer.release();
        addNote.mediaPlayer = null;
        addNote.seekBar.setProgress(addNote.seekBar.getMax());
        addNote.isPaused = !addNote.isPaused;
        addNote.currentProgressText.setText(addNote.notepad.getmLength());
        addNote.seekBar.setProgress(addNote.seekBar.getMax());
        // Drops the keep-screen-on flag that was set when playback began.
        addNote.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Opens the ORMLite helper on first use only; OpenHelperManager keeps a usage count, so the
     * helper taken here is matched by the single releaseHelper in onDestroy.
     */
    public final DatabaseHelper getDatabaseHelper() {
        if (this.databaseHelper == null) {
            this.databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return this.databaseHelper;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.add_note);
        FacebookAdHelper.setupToolbar(this, getResources().getString(R.string.note_list));

        // Remote config and banner ad containers
        this.remoteConfig = FacebookAdHelper.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        this.bannerContainer = findViewById(R.id.banner_container);
        this.bannerAdmobContainer = findViewById(R.id.banner_admob);
        // The completion listener is bound to this activity, so the Tasks API drops it if the
        // activity stops before the fetch finishes.
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(this, new BannerConfigListener(this));

        this.dataLayout = findViewById(R.id.rel_data);
        this.recordSwitch = findViewById(R.id.toggleButton_status);
        this.recordLabel = findViewById(R.id.txt_rec);
        // Only addLayout is toggled by the switch; recordLabel is made visible in both branches.
        this.recordSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AddNote.this.recordSwitch.isChecked()) {
                    AddNote.this.addLayout.setVisibility(View.VISIBLE);
                    AddNote.this.recordLabel.setVisibility(View.VISIBLE);
                } else {
                    AddNote.this.addLayout.setVisibility(View.GONE);
                    AddNote.this.recordLabel.setVisibility(View.VISIBLE);
                }
            }
        });
        // The cursor goes to the end of whatever text the layout starts with; an edited note's
        // body is placed later by loadNoteFromIntent.
        EditText findViewById = findViewById(R.id.edt_desc);
        this.descriptionEdit = findViewById;
        findViewById.setSelection(findViewById.getText().length());
        this.recordingItemLayout = findViewById(R.id.linear);
        this.addLayout = findViewById(R.id.layout_add);
        this.editLayout = findViewById(R.id.layout_edit);
        this.mediaPlayerLayout = findViewById(R.id.layout_mediaplayer);
        this.txtFileName = findViewById(R.id.txt_filename);
        this.txtFileLength = findViewById(R.id.txt_filelength);
        this.txtFileDate = findViewById(R.id.txt_filedate);
        this.seekBar = findViewById(R.id.seekbar);
        this.playerFileName = findViewById(R.id.file_name_text_view);
        this.currentProgressText = findViewById(R.id.current_progress_text_view);
        this.playButton = findViewById(R.id.fab_play);
        this.playerFileLength = findViewById(R.id.file_length_text_view);
        // Must run after the lookups above, since it reads dataLayout, addLayout, recordSwitch,
        // recordLabel, editLayout, descriptionEdit and the player views; it changes the screen
        // only when the intent carries a note.
        loadNoteFromIntent();

        this.chronometer = findViewById(R.id.chronometer);
        this.recordingStatusText = findViewById(R.id.recording_status_text);
        this.pauseButton = findViewById(R.id.btnPause);
        this.checkLayout = findViewById(R.id.check);
        this.checkLayout.setVisibility(View.VISIBLE);
        this.recordButton = findViewById(R.id.btnRecord);
        // Starts a recording: picks a fresh file, swaps the record button for the stop button,
        // configures a new recorder, starts the chronometer and the dotted status text, then
        // prepares and starts the recorder.
        this.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed note count is only logged, and the recorder below is then given
                // whatever recordingFile held before.
                try {
                    AddNote.prepareRecordingFile(AddNote.this);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                AddNote.this.recordButton.setVisibility(View.GONE);
                AddNote.this.pauseButton.setVisibility(View.VISIBLE);
                // MediaRecorder requires this order: audio source, then output format, then output
                // file and encoder, then prepare and start; moving a setter out of order makes it
                // throw IllegalStateException.
                AddNote.this.mediaRecorder = new MediaRecorder();
                AddNote.this.mediaRecorder.setAudioSource(1);
                AddNote.this.mediaRecorder.setOutputFormat(2);
                AddNote.this.mediaRecorder.setOutputFile(String.valueOf(AddNote.this.recordingFile));
                AddNote.this.mediaRecorder.setAudioEncoder(3);
                AddNote.this.mediaRecorder.setAudioChannels(1);
                AddNote.this.chronometer.setBase(SystemClock.elapsedRealtime());
                AddNote.this.chronometer.start();
                AddNote.this.chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    public void onChronometerTick(Chronometer chronometer) {
                        // With dotCount 0, 1 and 2 the status gets one, two and three dots; at 2
                        // it is set to -1 so the increment below brings it back to 0, repeating
                        // every three ticks.
                        int i = AddNote.this.dotCount;
                        if (i == 0) {
                            AddNote.this.recordingStatusText.setText(AddNote.this.getString(R.string.record_in_progress) + ".");
                        } else if (i == 1) {
                            AddNote.this.recordingStatusText.setText(AddNote.this.getString(R.string.record_in_progress) + "..");
                        } else if (i == 2) {
                            TextView textView = AddNote.this.recordingStatusText;
                            textView.setText(AddNote.this.getString(R.string.record_in_progress) + "...");
                            AddNote.this.dotCount = -1;
                        }
                        AddNote.this.dotCount++;
                    }
                });
                // Keeps the display on while recording; the stop button, the save flow and the
                // failure path below each clear the flag again.
                AddNote.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                TextView textView = AddNote.this.recordingStatusText;
                textView.setText(AddNote.this.getString(R.string.record_in_progress));
                // The text set just above has no dots, so the counter is moved to 1 and the next
                // tick handled shows two dots.
                AddNote.this.dotCount++;
                try {
                    if (AddNote.this.mediaRecorder != null) {
                        AddNote.this.mediaRecorder.prepare();
                        AddNote.this.mediaRecorder.start();
                    }
                    // Set only when prepare and start both succeed; the stop paths subtract it to
                    // get recordingDuration.
                    AddNote.this.recordingStartTime = System.currentTimeMillis();
                } catch (IOException | IllegalStateException e2) {
                    // Nothing is recorded: release the recorder and offer the record button
                    // again, so the save flow finds no recording to stop or keep.
                    AddNote.this.mediaRecorder.release();
                    AddNote.this.mediaRecorder = null;
                    AddNote.this.chronometer.stop();
                    AddNote.this.pauseButton.setVisibility(View.GONE);
                    AddNote.this.recordButton.setVisibility(View.VISIBLE);
                    AddNote.this.recordingStatusText.setText("");
                    AddNote.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });
        // Despite its name this ends the recording for good: the recorder is stopped and released,
        // not paused. The record button stays hidden from the record tap and checkLayout is
        // hidden, so no second recording is started from this screen.
        this.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the recording as already stopped so showTitleDialog does not stop it
                // again.
                AddNote.this.stopCount++;
                AddNote.this.pauseButton.setVisibility(View.GONE);
                AddNote.this.recordButton.setImageResource(R.drawable.ic_recording);
                AddNote.this.chronometer.stop();
                try {
                    if (AddNote.this.mediaRecorder != null) {
                        AddNote.this.mediaRecorder.stop();
                    }
                } catch (Exception e) {
                    e.toString();
                }
                // The recorder is reset and released whether or not stop succeeded, so the
                // microphone is freed either way.
                if (AddNote.this.mediaRecorder != null) {
                    AddNote.this.mediaRecorder.reset();
                    AddNote.this.mediaRecorder.release();
                    AddNote.this.mediaRecorder = null;
                }
                AddNote.this.checkLayout.setVisibility(View.GONE);
                AddNote.this.recordingStatusText.setText("Recording Completed.");
                AddNote.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Wall-clock milliseconds of the recording; for example a start at 1,000,000 and a
                // stop at 1,065,000 give 65,000.
                AddNote.this.recordingDuration = System.currentTimeMillis() - AddNote.this.recordingStartTime;
                Context applicationContext = AddNote.this.getApplicationContext();
                Toast.makeText(applicationContext, "Recording saved to" + AddNote.this.recordingFile, Toast.LENGTH_LONG).show();
                if (AddNote.this.timerTask != null) {
                    AddNote.this.timerTask.cancel();
                    AddNote.this.timerTask = null;
                }
            }
        });
    }

    /**
     * Switches the screen to edit mode when the intent holds a serialized Notepad under "id":
     * new-note controls are hidden, the body and file details shown, and tapping the recording row
     * opens the player. Without that extra it changes nothing, so the second call after a save
     * leaves add mode as it was.
     */
    public final void loadNoteFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("id")) {
            this.notepad = (Notepad) getIntent().getSerializableExtra("id");
            this.dataLayout.setVisibility(View.GONE);
            this.addLayout.setVisibility(View.GONE);
            this.recordSwitch.setVisibility(View.GONE);
            this.recordLabel.setVisibility(View.GONE);
            // A stored length of "00:00" is taken to mean the note has no audio, so the recording
            // row stays hidden; that is the text the chronometer shows when no recording was made.
            // getmLength must not be null here.
            if (this.notepad.getmLength().equals("00:00")) {
                this.editLayout.setVisibility(View.GONE);
            } else {
                this.editLayout.setVisibility(View.VISIBLE);
            }
            this.descriptionEdit.setText(this.notepad.getBody());
            AppLog.placeCursorAtEnd(this.descriptionEdit);
            this.txtFileDate.setText(this.notepad.getDate());
            this.txtFileLength.setText(this.notepad.getmLength());
            this.txtFileName.setText(this.notepad.getmName());
            // Each tap on the recording row swaps it for the player view and installs fresh play
            // and seek listeners; a note without a file path gets disabled controls instead.
            this.recordingItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddNote.this.editLayout.setVisibility(View.GONE);
                    AddNote.this.mediaPlayerLayout.setVisibility(View.VISIBLE);
                    AddNote.this.playerFileName.setText(AddNote.this.notepad.getmName());
                    AddNote.this.playerFileLength.setText(AddNote.this.notepad.getmLength());
                    // Both the multiply and the add colour are screenColor_dark, tinting the seek
                    // bar's progress drawable.
                    LightingColorFilter colorFilter = new LightingColorFilter(ResourcesCompat.getColor(AddNote.this.getResources(), R.color.screenColor_dark, null),
                            ResourcesCompat.getColor(AddNote.this.getResources(), R.color.screenColor_dark, null));
                    AddNote.this.seekBar.getProgressDrawable().setColorFilter(colorFilter);
                    if (AddNote.this.notepad.getmFilePath() != null) {
                        AddNote.this.playButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Three cases: paused with no player builds and prepares a new
                                // one; paused with a player resumes it; playing pauses it.
                                // Removing the updater before updateSeekBar reposts it keeps only
                                // one refresh pending.
                                if (AddNote.this.isPaused) {
                                    if (AddNote.this.mediaPlayer == null) {
                                        Log.d("AddNote", "onPlay: 11ghfhgfhjfgh==>>11");
                                        AddNote.this.playButton.setImageResource(R.drawable.ic_pause_arrow);
                                        AddNote.this.mediaPlayer = new MediaPlayer();
                                        try {
                                            AddNote.this.mediaPlayer.setDataSource(AddNote.this.notepad.getmFilePath());
                                            AddNote.this.mediaPlayer.prepare();
                                            // The bar's range becomes the file's duration in
                                            // milliseconds, so progress values line up with
                                            // getCurrentPosition.
                                            AddNote.this.seekBar.setMax(AddNote.this.mediaPlayer.getDuration());
                                            AddNote.this.mediaPlayer.setOnPreparedListener(new NoteAudioPreparedListener(AddNote.this));
                                        } catch (IOException e) {
                                        }
                                        AddNote.this.mediaPlayer.setOnCompletionListener(new NoteAudioCompletionListener(AddNote.this));
                                        AddNote.this.updateSeekBar();
                                        AddNote.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                    } else {
                                        Log.d("AddNote", "onPlay: 11ghfhgfhjfgh==>>14");
                                        AddNote.this.playButton.setImageResource(R.drawable.ic_pause_arrow);
                                        AddNote.this.handler.removeCallbacks(AddNote.this.seekBarUpdater);
                                        AddNote.this.mediaPlayer.start();
                                        AddNote.this.updateSeekBar();
                                    }
                                } else if (AddNote.this.mediaPlayer != null) {
                                    Log.d("AddNote", "onPlay: 11ghfhgfhjfgh==>>12");
                                    Log.d("AddNote", "onPlay: 11ghfhgfhjfgh==>>13");
                                    AddNote.this.playButton.setImageResource(R.drawable.ic_play_arrow);
                                    AddNote.this.handler.removeCallbacks(AddNote.this.seekBarUpdater);
                                    AddNote.this.mediaPlayer.pause();
                                    // updateSeekBar reposts the updater here too, so the bar keeps
                                    // refreshing once a second while paused, showing the same
                                    // position.
                                    AddNote.this.updateSeekBar();
                                }
                                // Flipped after every tap, even when playing with no player, so
                                // the following tap takes the paused branch.
                                AddNote.this.isPaused = !AddNote.this.isPaused;
                            }
                        });
                        AddNote.this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            // Only user drags act; setProgress calls from the updater arrive with
                            // fromUser false and are ignored. With a player it seeks and updates
                            // the clock; without one it builds and prepares a player at the
                            // dragged position with the alternate completion listener.
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                if (AddNote.this.mediaPlayer != null && fromUser) {
                                    AddNote.this.mediaPlayer.seekTo(progress);
                                    AddNote.this.handler.removeCallbacks(AddNote.this.seekBarUpdater);
                                    long minutes = TimeUnit.MILLISECONDS.toMinutes((long) AddNote.this.mediaPlayer.getCurrentPosition());
                                    long seconds = TimeUnit.MILLISECONDS.toSeconds((long) AddNote.this.mediaPlayer.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(minutes);
                                    AddNote.this.currentProgressText.setText(String.format("%02d:%02d", minutes, seconds));
                                    AddNote.this.updateSeekBar();
                                } else if (AddNote.this.mediaPlayer == null && fromUser) {
                                    AddNote.this.mediaPlayer = new MediaPlayer();
                                    try {
                                        AddNote.this.mediaPlayer.setDataSource(AddNote.this.notepad.getmFilePath());
                                        AddNote.this.mediaPlayer.prepare();
                                        AddNote.this.seekBar.setMax(AddNote.this.mediaPlayer.getDuration());
                                        AddNote.this.mediaPlayer.seekTo(progress);
                                        AddNote.this.mediaPlayer.setOnCompletionListener(new NoteAudioCompletionListenerAlt(AddNote.this));
                                    } catch (IOException e) {
                                    }
                                    AddNote.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                    AddNote.this.updateSeekBar();
                                }
                            }

                            // Stops the updater while the thumb is held, so its setProgress calls
                            // do not move the bar during the drag.
                            public void onStartTrackingTouch(SeekBar seekBar) {
                                if (AddNote.this.mediaPlayer != null) {
                                    AddNote.this.handler.removeCallbacks(AddNote.this.seekBarUpdater);
                                }
                            }

                            // Seeks to the released position and restarts the updater; the clock
                            // is derived the same way as in seekBarUpdater.
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                if (AddNote.this.mediaPlayer != null) {
                                    AddNote.this.handler.removeCallbacks(AddNote.this.seekBarUpdater);
                                    AddNote.this.mediaPlayer.seekTo(seekBar.getProgress());
                                    long minutes = TimeUnit.MILLISECONDS.toMinutes((long) AddNote.this.mediaPlayer.getCurrentPosition());
                                    long seconds = TimeUnit.MILLISECONDS.toSeconds((long) AddNote.this.mediaPlayer.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(minutes);
                                    AddNote.this.currentProgressText.setText(String.format("%02d:%02d", minutes, seconds));
                                    AddNote.this.updateSeekBar();
                                }
                            }
                        });
                        return;
                    }
                    // Reached only when the note has no file path: the player is shown but its
                    // controls cannot be used.
                    AddNote.this.seekBar.setEnabled(false);
                    AddNote.this.playButton.setEnabled(false);
                }
            });
        }
    }

    /**
     * Saves only the body; the other fields of the loaded note are written back as they were. Does
     * nothing in add mode. On success the result carries action_edit_notes=true with RESULT_OK and
     * the activity finishes; a DAO failure throws before that.
     */
    public final void updateNote(String body) throws SQLException {
        Notepad notepad = this.notepad;
        if (notepad != null) {
            notepad.setBody(body);
            getDatabaseHelper().getNotepadDao().update(this.notepad);
            Intent intent = new Intent();
            intent.putExtra("action_edit_notes", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Syncs the bar once and schedules seekBarUpdater 1000 ms later. mediaPlayer must be non-null;
     * each caller either checks it or has just created it.
     */
    public final void updateSeekBar() {
        this.seekBar.setProgress(this.mediaPlayer.getCurrentPosition());
        this.handler.postDelayed(this.seekBarUpdater, 1000);
    }

    /**
     * Asks for a title, then saves. The body is read once when the dialog opens, so edits made to
     * the description afterwards are not saved. For a new note the typed title is stored; for an
     * edit only the body is, through updateNote.
     */
    public final void showTitleDialog() {
        final String body = this.descriptionEdit.getText().toString();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = getLayoutInflater().inflate(R.layout.add_todolist_dialog, (ViewGroup) null);
        builder.setView(inflate);
        final Button button = inflate.findViewById(R.id.btn_dialog_ok);
        Button button2 = inflate.findViewById(R.id.btn_dialog_cancel);
        final EditText editText = inflate.findViewById(R.id.edit_txt_title);
        editText.setHint("Enter Title");

        final Context context = this;
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String title = editText.getText().toString();
                // An empty title keeps the dialog open with an error on the field; an empty body
                // shows the error dialog; otherwise the note is saved and the screen closes.
                if (!AppLog.isEmpty(editText)) {
                    if (body.length() > 0) {
                        if (AddNote.this.notepad != null) {
                            // In edit mode the field is reset to the stored title and updateNote
                            // saves only the body, so a title typed here is discarded.
                            editText.setText(AddNote.this.notepad.getTitle());
                            try {
                                AddNote.this.updateNote(body);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // stopCount 0 means the stop button was never tapped, so a recording
                            // may still be running; it is finished here the same way the stop
                            // button does it, before the note is saved.
                            if (AddNote.this.stopCount == 0) {
                                AddNote.this.pauseButton.setVisibility(View.GONE);
                                AddNote.this.recordButton.setImageResource(R.drawable.ic_recording);
                                if (AddNote.this.mediaRecorder != null) {
                                    AddNote.this.chronometer.stop();
                                    // stop can throw, as on the pause button, for example right
                                    // after start; reset and release still run and the note is saved.
                                    try {
                                        AddNote.this.mediaRecorder.stop();
                                    } catch (Exception e) {
                                        e.toString();
                                    }
                                    AddNote.this.mediaRecorder.reset();
                                    AddNote.this.mediaRecorder.release();
                                    AddNote.this.mediaRecorder = null;
                                }
                                AddNote.this.recordingStatusText.setText("Recording Completed.");
                                AddNote.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                AddNote.this.recordingDuration = System.currentTimeMillis() - AddNote.this.recordingStartTime;
                                if (AddNote.this.timerTask != null) {
                                    AddNote.this.timerTask.cancel();
                                    AddNote.this.timerTask = null;
                                }
                            }
                            // The chronometer's frozen text, such as 01:05, becomes the stored
                            // length; if nothing was recorded it still reads 00:00, which
                            // loadNoteFromIntent treats as no audio.
                            String charSequence = AddNote.this.chronometer.getText().toString();
                            try {
                                AddNote.saveNewNote(AddNote.this, title, body, String.valueOf(AddNote.this.recordingFile), AddNote.this.recordingName, AddNote.this.recordingDuration, charSequence);
                            } catch (SQLException e2) {
                                e2.printStackTrace();
                            }
                        }
                        AddNote.this.finish();
                        return;
                    }
                    // Shown when the description is empty; kept in errorDialog so onPause can
                    // dismiss it.
                    AddNote.this.errorDialogBuilder = new AlertDialog.Builder(context, R.style.MyDialogTheme)
                            .setTitle(R.string.error)
                            .setMessage(R.string.empty_name_body)
                            .setNegativeButton(R.string.ok_d, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                    AddNote.this.errorDialog = AddNote.this.errorDialogBuilder.create();
                    AddNote.this.errorDialog.show();
                    return;
                }
                editText.setError("Enter Note Title");
                editText.requestFocus();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Uses titleDialog, which is assigned below before show, so it is set by the time
                // this button can be tapped.
                AddNote.this.titleDialog.dismiss();
            }
        });
        AlertDialog create = builder.create();
        this.titleDialog = create;
        AppLog.setWindowBackground(0, create.getWindow());
        this.titleDialog.getWindow().setGravity(Gravity.CENTER);
        this.titleDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Posted so the showcase is built after this method returns, when the menu's action_save
        // view can be found by id. The "sequence_07" id lets the library remember the sequence was
        // shown, so it plays once: first the record switch, then the save icon.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Color.parseColor("#dd335075");
                Color.parseColor("#ffffff");
                Color.parseColor("#ffffff");
                MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(AddNote.this, "sequence_07");
                sequence.setOnItemShownListener(new MaterialShowcaseSequence.OnSequenceItemShownListener() {
                    @Override
                    public void onShow(MaterialShowcaseView showcase, int position) {
                    }
                });
                MaterialShowcaseView.Builder toggleShowcase = new MaterialShowcaseView.Builder(AddNote.this);
                toggleShowcase.setTarget(AddNote.this.recordSwitch);
                toggleShowcase.setContentText("You can tap on toggle button to start recording, otherwise it will be off.");
                toggleShowcase.setMaskColour(ResourcesCompat.getColor(AddNote.this.getResources(), R.color.showcase_color, null));
                toggleShowcase.setDismissOnTouch(true);
                sequence.addSequenceItem(toggleShowcase.build());
                View saveView = AddNote.this.findViewById(R.id.action_save);
                MaterialShowcaseView.Builder saveShowcase = new MaterialShowcaseView.Builder(AddNote.this);
                saveShowcase.setTarget(saveView);
                saveShowcase.setContentText("You can write your information and click \"Save\" icon to save your notes.");
                saveShowcase.setMaskColour(ResourcesCompat.getColor(AddNote.this.getResources(), R.color.showcase_color, null));
                saveShowcase.setDismissOnTouch(true);
                sequence.addSequenceItem(saveShowcase.build());
                sequence.start();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A backup is started every time the screen is destroyed, whether or not anything was
        // saved.
        SafeFolderBackupService.startBackup(this);
        // Pairs with the lazy getHelper call and is skipped when the helper was never opened,
        // keeping the usage count balanced.
        if (this.databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            this.databaseHelper = null;
        }
        // Nulling the player also ends the seekBarUpdater chain at its next run.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        // Likewise a recording still running is stopped, and the microphone let go.
        if (this.mediaRecorder != null) {
            try {
                this.mediaRecorder.stop();
            } catch (Exception e) {
                e.toString();
            }
            this.mediaRecorder.release();
            this.mediaRecorder = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_info) {
            // The "action_add_notesr" string extra picks the help variant: when present only the
            // content row with note2_edt is shown, otherwise the content row plus the start and
            // stop rows with the note1 texts.
            if (getIntent().getStringExtra("action_add_notesr") != null) {
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.faq_alert_yout);
                LinearLayout linearLayout = dialog.findViewById(R.id.linear_delete);
                LinearLayout linearLayout2 = dialog.findViewById(R.id.linear_rotate);
                LinearLayout linearLayout3 = dialog.findViewById(R.id.linear_lock);
                LinearLayout linearLayout4 = dialog.findViewById(R.id.linear_slide);
                LinearLayout linearLayout5 = dialog.findViewById(R.id.linear_share);
                LinearLayout linearLayout6 = dialog.findViewById(R.id.linear_bowser);
                LinearLayout linearLayout7 = dialog.findViewById(R.id.linear_selectall);
                LinearLayout linearLayout8 = dialog.findViewById(R.id.linear_deselectall);
                LinearLayout linearLayout9 = dialog.findViewById(R.id.linear_search);
                LinearLayout linearLayout10 = dialog.findViewById(R.id.linear_addnew);
                LinearLayout linearLayout11 = dialog.findViewById(R.id.linear_content);
                LinearLayout linearLayout12 = dialog.findViewById(R.id.linear_start);
                LinearLayout linearLayout13 = dialog.findViewById(R.id.linear_stop);
                TextView textView = dialog.findViewById(R.id.txt_selectall);
                TextView textView2 = dialog.findViewById(R.id.txt_deselectall);
                TextView textView3 = dialog.findViewById(R.id.txt_delete);
                TextView textView4 = dialog.findViewById(R.id.add_new);
                TextView textView5 = dialog.findViewById(R.id.txt_search);
                TextView textView6 = dialog.findViewById(R.id.txt_content);
                TextView textView7 = dialog.findViewById(R.id.txt_start);
                TextView textView8 = dialog.findViewById(R.id.txt_stop);
                ImageView imageView = dialog.findViewById(R.id.close);
                linearLayout2.setVisibility(View.GONE);
                linearLayout4.setVisibility(View.GONE);
                linearLayout3.setVisibility(View.GONE);
                linearLayout5.setVisibility(View.GONE);
                linearLayout6.setVisibility(View.GONE);
                linearLayout9.setVisibility(View.GONE);
                linearLayout7.setVisibility(View.GONE);
                linearLayout8.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                linearLayout10.setVisibility(View.GONE);
                linearLayout11.setVisibility(View.VISIBLE);
                textView6.setText(getResources().getString(R.string.note2_edt));
                imageView.setOnClickListener(new AddNoteCancelListener(this, dialog));
                dialog.setCancelable(true);
                AppLog.setDialogWindow(0, dialog.getWindow(), dialog);
            } else {
                final Dialog dialog2 = new Dialog(this);
                dialog2.setContentView(R.layout.faq_alert_yout);
                LinearLayout linearLayout14 = dialog2.findViewById(R.id.linear_delete);
                LinearLayout linearLayout15 = dialog2.findViewById(R.id.linear_rotate);
                LinearLayout linearLayout16 = dialog2.findViewById(R.id.linear_lock);
                LinearLayout linearLayout17 = dialog2.findViewById(R.id.linear_slide);
                LinearLayout linearLayout18 = dialog2.findViewById(R.id.linear_share);
                LinearLayout linearLayout19 = dialog2.findViewById(R.id.linear_bowser);
                LinearLayout linearLayout20 = dialog2.findViewById(R.id.linear_selectall);
                LinearLayout linearLayout21 = dialog2.findViewById(R.id.linear_deselectall);
                LinearLayout linearLayout22 = dialog2.findViewById(R.id.linear_search);
                LinearLayout linearLayout23 = dialog2.findViewById(R.id.linear_addnew);
                LinearLayout linearLayout24 = dialog2.findViewById(R.id.linear_content);
                LinearLayout linearLayout25 = dialog2.findViewById(R.id.linear_start);
                LinearLayout linearLayout26 = dialog2.findViewById(R.id.linear_stop);
                TextView textView9 = dialog2.findViewById(R.id.txt_selectall);
                TextView textView10 = dialog2.findViewById(R.id.txt_deselectall);
                TextView textView11 = dialog2.findViewById(R.id.txt_delete);
                TextView textView12 = dialog2.findViewById(R.id.add_new);
                TextView textView13 = dialog2.findViewById(R.id.txt_search);
                TextView textView14 = dialog2.findViewById(R.id.txt_content);
                TextView textView15 = dialog2.findViewById(R.id.txt_start);
                TextView textView16 = dialog2.findViewById(R.id.txt_stop);
                ImageView imageView2 = dialog2.findViewById(R.id.close);
                linearLayout15.setVisibility(View.GONE);
                linearLayout17.setVisibility(View.GONE);
                linearLayout16.setVisibility(View.GONE);
                linearLayout18.setVisibility(View.GONE);
                linearLayout19.setVisibility(View.GONE);
                linearLayout22.setVisibility(View.GONE);
                linearLayout20.setVisibility(View.GONE);
                linearLayout21.setVisibility(View.GONE);
                linearLayout14.setVisibility(View.GONE);
                linearLayout23.setVisibility(View.GONE);
                linearLayout24.setVisibility(View.VISIBLE);
                linearLayout25.setVisibility(View.VISIBLE);
                linearLayout26.setVisibility(View.VISIBLE);
                textView14.setText(getResources().getString(R.string.note1_save));
                textView15.setText(getResources().getString(R.string.note1_rec));
                textView16.setText(getResources().getString(R.string.note1_rec1));
                imageView2.setOnClickListener(new AddNoteDismissListener(this, dialog2));
                dialog2.setCancelable(true);
                AppLog.setDialogWindow(0, dialog2.getWindow(), dialog2);
            }
            return true;
        } else if (itemId != R.id.action_save) {
            return false;
        } else {
            // A non-empty description on an existing note is saved at once; every other case goes
            // through showTitleDialog, which reports an empty body itself. loadNoteFromIntent then
            // reapplies the edit-mode layout, and a database error is logged while the item still
            // counts as handled.
            try {
                String description = this.descriptionEdit.getText().toString();
                if (description.length() > 0) {
                    if (this.notepad != null) {
                        updateNote(description);
                    } else {
                        showTitleDialog();
                    }
                } else {
                    showTitleDialog();
                }
                loadNoteFromIntent();
                return true;
            } catch (SQLException e) {
                e.printStackTrace();
                return true;
            }
        }
    }

    @Override
    public void onPause() {
        // Both dialogs are dismissed before the activity pauses so they do not outlive its window;
        // either may be null if it was never shown.
        if (this.titleDialog != null) {
            this.titleDialog.dismiss();
        }
        if (this.errorDialog != null) {
            this.errorDialog.dismiss();
        }
        super.onPause();
    }
}
