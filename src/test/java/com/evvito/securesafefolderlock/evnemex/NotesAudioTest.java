/*
 * Tests the secure-notes editor and list, voice recordings inside notes, and the hidden-audio
 * vault. Notes are created and edited through AddNote. Their results are handed back to the list
 * with returnTo, and the assertions read the ORMLite tables directly. Audio comes from a
 * MediaStoreFake registered for the media authority, moves into the vault folder, and is played,
 * unhidden or deleted through the player screen. Files live under shadow external storage, and
 * ShadowMediaPlayer is given a length for each path it must play.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.HideMusic;
import com.evvito.securesafefolderlock.evnemex.model.Notepad;
import com.evvito.securesafefolderlock.evnemex.music.MusicActivity;
import com.evvito.securesafefolderlock.evnemex.music.MusicPlayerActivity;
import com.evvito.securesafefolderlock.evnemex.music.SelectMusicActivity;
import com.evvito.securesafefolderlock.evnemex.secureNotes.AddNote;
import com.evvito.securesafefolderlock.evnemex.secureNotes.SecureNotesActivity;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.evvito.securesafefolderlock.evnemex.Screens.idle;
import static com.evvito.securesafefolderlock.evnemex.Screens.lastHint;
import static com.evvito.securesafefolderlock.evnemex.Screens.start;
import static com.evvito.securesafefolderlock.evnemex.Screens.tapInBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Secure notes with voice recordings, and the audio vault: hide, list, play, unhide, delete. */
@RunWith(RobolectricTestRunner.class)
public class NotesAudioTest {
    /**
     * The Robolectric application, used as the context for the database helper and the intents
     * built here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One helper per test, obtained in the setup and released afterwards, through which the
     * notepad and hidden-music tables are cleared and checked.
     */
    private DatabaseHelper helper;

    @Before
    public void emptyTables() throws Exception {
        helper = OpenHelperManager.getHelper(app, DatabaseHelper.class);
        // Screens keep the shared helper open across tests, so start each one from empty tables.
        helper.getNotepadDao().deleteBuilder().delete();
        // Hidden tracks are cleared too, so the vault tests start with an empty list.
        helper.getHideMusicDao().deleteBuilder().delete();
    }

    @After
    public void release() {
        OpenHelperManager.releaseHelper();
    }

    /**
     * Without a window nothing lays out the list, so a fixed measure and layout makes the
     * RecyclerView bind holders before they are looked up.
     */
    private static RecyclerView rows(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.item_detail_recycler);
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 470);
        return rows;
    }

    private static String title(RecyclerView rows, int position) {
        // Reads the title text of the bound row at that position; the position must have been laid
        // out by rows() first.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_title)).getText().toString();
    }

    /** Types the body, saves, and answers the title dialog with the given title. */
    private static AlertDialog saveWithTitle(AddNote editor, String body, String title) {
        // After the save action, the editor's titleDialog field holds the dialog. It is returned
        // so the caller can keep working with the same dialog.
        editor.descriptionEdit.setText(body);
        tapInBar(editor, R.id.action_save);
        AlertDialog dialog = editor.titleDialog;
        ((EditText) dialog.findViewById(R.id.edit_txt_title)).setText(title);
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        return dialog;
    }

    private static void returnTo(Activity list, ShadowActivity.IntentForResult started, Activity child) {
        // Passes the child's result code and result intent to the list as its onActivityResult
        // would receive them. The idle then lets the list finish reloading.
        shadowOf(list).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    @Test
    public void theNoteEditorsHintsPointAtTheRecordSwitchThenAtSaveInTheBar() {
        AddNote editor = start(AddNote.class, null);
        // The first hint targets the record switch. Clicking that hint moves the next one onto the
        // save action in the bar.
        assertEquals(editor.recordSwitch, lastHint(editor).getTarget());
        lastHint(editor).performClick();
        idle();
        assertEquals(editor.findViewById(R.id.action_save), lastHint(editor).getTarget());
        assertNotNull(lastHint(editor).getTarget());
    }

    @Test
    public void notesAreWrittenSortedByTitleEditedAndDeletedWithTheirRecording() throws Exception {
        SecureNotesActivity list = start(SecureNotesActivity.class, null);
        // With the table empty, the list shows its empty view.
        assertEquals(View.VISIBLE, list.findViewById(R.id.wallet_empty).getVisibility());
        for (String title : new String[]{"Zeta", "alpha"}) {
            list.findViewById(R.id.wallet_item).performClick();
            ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
            AddNote editor = start(AddNote.class, add.intent);
            AlertDialog dialog = saveWithTitle(editor, "", title);
            ((EditText) dialog.findViewById(R.id.edit_txt_title)).setText("");
            dialog.findViewById(R.id.btn_dialog_ok).performClick();
            assertEquals("Enter Note Title", ((EditText) dialog.findViewById(R.id.edit_txt_title)).getError().toString());
            // A real body and title make the editor report action_add_notes in its result.
            saveWithTitle(editor, "body of " + title, title);
            assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("action_add_notes", false));
            returnTo(list, add, editor);
        }
        RecyclerView rows = rows(list);
        // "alpha" sorts before "Zeta". Plain String order would put "Zeta" first, since 'Z' is 90
        // and 'a' is 97, so titles are compared without regard to case.
        assertEquals("alpha", title(rows, 0));
        assertEquals("Zeta", title(rows, 1));

        // Tapping Zeta at position 1 opens the editor in edit mode, marked by the
        // action_add_notesr extra. Saving then reports action_edit_notes.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
        assertNotNull(edit.intent.getStringExtra("action_add_notesr"));
        AddNote editor = start(AddNote.class, edit.intent);
        assertEquals("body of Zeta", editor.descriptionEdit.getText().toString());
        editor.descriptionEdit.setText("new body");
        tapInBar(editor, R.id.action_save);
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("action_edit_notes", false));
        returnTo(list, edit, editor);
        Notepad zeta = helper.getNotepadDao().queryForEq("title", "Zeta").get(0);
        assertEquals("new body", zeta.getBody());

        // A recording file is attached to Zeta directly through the DAO, and loadNotes() rebuilds
        // the list so the row shows it.
        File recording = new File(Environment.getExternalStorageDirectory(), ".EvviTo/.SoundRecorder/My Recording#9.mp4");
        recording.getParentFile().mkdirs();
        recording.createNewFile();
        zeta.setmFilePath(recording.getPath());
        zeta.setmLength("00:05");
        helper.getNotepadDao().update(zeta);
        list.loadNotes();
        rows = rows(list);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_icon).performClick();
        // Cancelling the delete dialog keeps both notes. Confirming removes Zeta's row and its
        // recording file.
        list.deleteDialog.findViewById(R.id.text_close).performClick();
        assertEquals(2, helper.getNotepadDao().countOf());
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_icon).performClick();
        list.deleteDialog.findViewById(R.id.text_ok).performClick();
        assertEquals(1, helper.getNotepadDao().countOf());
        assertFalse(recording.exists());
    }

    @Test
    public void aVoiceNoteIsRecordedUnderANewNameAndPlaysBackToThePlayIcon() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), ".EvviTo/.SoundRecorder");
        folder.mkdirs();
        // Because "My Recording#1.mp4" already exists, the next recording must take #2.
        new File(folder, "My Recording#1.mp4").createNewFile();
        AddNote editor = start(AddNote.class, new Intent(app, AddNote.class));
        editor.recordSwitch.performClick();
        assertEquals(View.VISIBLE, editor.addLayout.getVisibility());
        editor.recordButton.performClick();
        assertEquals("My Recording#2.mp4", editor.recordingName);
        assertEquals(View.VISIBLE, editor.pauseButton.getVisibility());
        // Three seconds of looper time pass while recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        editor.pauseButton.performClick();
        // The recording file is given content before the note is saved.
        Files.write(editor.recordingFile.toPath(), new byte[]{1, 2, 3});
        saveWithTitle(editor, "remember this", "Voice");
        Notepad note = helper.getNotepadDao().queryForEq("title", "Voice").get(0);
        // The note keeps the full path of the recording and, as its name, just the file name.
        assertEquals(new File(folder, "My Recording#2.mp4").getPath(), note.getmFilePath());
        assertEquals("My Recording#2.mp4", note.getmName());

        // The shadow player is told the file lasts 4000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(note.getmFilePath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        // Reopening the saved note in edit mode shows its recording. Tapping the recording opens
        // the player layout.
        AddNote player = start(AddNote.class, new Intent(app, AddNote.class).putExtra("id", note).putExtra("action_add_notesr", "edit"));
        player.recordingItemLayout.performClick();
        assertEquals(View.VISIBLE, player.mediaPlayerLayout.getVisibility());
        player.playButton.performClick();
        // A device reports "prepared" through the looper after prepare() returns; the shadow does it inside prepare().
        shadowOf(player.mediaPlayer).invokePreparedListener();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause_arrow, shadowOf(player.playButton.getDrawable()).getCreatedFromResId());
        // Five seconds is past the 4000 ms length. By then the player field is null and the button
        // shows the play icon again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(null, player.mediaPlayer);
        assertEquals(R.drawable.ic_play_arrow, shadowOf(player.playButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void leavingTheEditorWhileRecordingLetsTheMicrophoneGo() {
        ActivityController<AddNote> controller = Robolectric.buildActivity(AddNote.class, new Intent(app, AddNote.class)).setup();
        AddNote editor = controller.get();
        editor.recordSwitch.performClick();
        editor.recordButton.performClick();
        MediaRecorder recorder = editor.mediaRecorder;
        // Recording must be under way before the editor is torn down.
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        // Pausing, stopping and destroying the editor must take the recorder from recording to
        // released.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    /**
     * Writes the file name as the file's bytes, so each track is non-empty and its length equals
     * the name's length; song.mp3 is 8 bytes.
     */
    private File deviceTrack(String folder, String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    @Test
    public void chosenAudioMovesIntoTheVaultPlaysAndComesBackOrGoes() throws Exception {
        File song = deviceTrack("Music", "song.mp3");
        File memo = deviceTrack("Recordings", "memo.m4a");
        MediaStoreFake store = MediaStoreFake.register();
        Uri audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // Two media rows, ids 7 and 8, point at the real files, with their sizes taken from those
        // files.
        store.add(audio, "_id", 7L, "title", "Song", "_data", song.getPath(), "_size", song.length(), "mime_type", "audio/mpeg", "duration", 3000L);
        store.add(audio, "_id", 8L, "title", "memo", "_data", memo.getPath(), "_size", memo.length(), "mime_type", "audio/mp4", "duration", 2000L);

        // The vault is opened with datatrash false and starts on its empty view.
        MusicActivity vault = start(MusicActivity.class, new Intent().putExtra("datatrash", false));
        assertEquals(View.VISIBLE, vault.findViewById(R.id.wallet_empty).getVisibility());
        vault.findViewById(R.id.wallet_item).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(vault).getNextStartedActivityForResult();
        SelectMusicActivity select = start(SelectMusicActivity.class, choose.intent);
        // Hiding with no track chosen only shows the nothing_selected toast.
        select.onOptionsItemSelected(new RoboMenuItem(R.id.action_hide));
        assertEquals(app.getString(R.string.nothing_selected), ShadowToast.getTextOfLatestToast());
        RecyclerView rows = rows(select);
        assertEquals("memo", title(rows, 0));
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        first.performClick();
        // A second click on the same row clears its selection.
        first.performClick();
        assertFalse(select.tracks.get(0).isSelected());
        // Song, at position 1, is selected, and its icon switches to the selected drawable.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(R.drawable.selected, shadowOf(((ImageView) rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_icon)).getDrawable()).getCreatedFromResId());
        // Hiding finishes the picker. Song moves to .EvviTo/.audio/Music under its original folder
        // name and leaves its old place. Its media row, id 7, is deleted, while memo and row 8
        // stay.
        select.onOptionsItemSelected(new RoboMenuItem(R.id.action_hide));
        assertTrue(select.isFinishing());
        File hidden = new File(Environment.getExternalStorageDirectory(), ".EvviTo/.audio/Music/song.mp3");
        assertTrue(hidden.exists());
        assertFalse(song.exists());
        assertTrue(memo.exists());
        assertEquals(1, store.rows(audio).size());
        assertEquals(8L, store.rows(audio).get(0).get("_id"));
        returnTo(vault, choose, select);
        rows = rows(vault);
        // The vault now lists the single hidden track under its media title.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Song", title(rows, 0));

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(hidden.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult play = shadowOf(vault).getNextStartedActivityForResult();
        // The player starts playing on launch, and the play button pauses it.
        MusicPlayerActivity player = start(MusicPlayerActivity.class, play.intent);
        assertTrue(player.mediaPlayer.isPlaying());
        player.playButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        player.findViewById(R.id.player_unhide).performClick();
        // Confirming unhide moves the file back to its original path and removes its row.
        player.confirmDialog.findViewById(R.id.text_ok).performClick();
        assertTrue(song.exists());
        assertFalse(hidden.exists());
        assertEquals(0, helper.getHideMusicDao().countOf());
        returnTo(vault, play, player);
        // With no hidden tracks left, the vault shows its empty view again.
        assertEquals(View.VISIBLE, vault.findViewById(R.id.wallet_empty).getVisibility());
    }

    @Test
    public void deletingAHiddenTrackErasesItAndTheHelpDialogCloses() throws Exception {
        File file = deviceTrack(".EvviTo/.audio/Music", "gone.mp3");
        // The track's current location is set to the vault file, and its row is stored before the
        // player opens it.
        HideMusic track = new HideMusic(3, "Gone", "audio/mpeg", "/sdcard/Music/gone.mp3", 9, 1000);
        track.newPathUrl = file.getPath();
        helper.getHideMusicDao().create(track);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<HideMusic> all = helper.getHideMusicDao().queryForAll();
        MusicPlayerActivity player = start(MusicPlayerActivity.class, new Intent(app, MusicPlayerActivity.class)
                .putExtra("tracks", new java.util.ArrayList<HideMusic>(all)).putExtra("position", 0));
        player.onOptionsItemSelected(new RoboMenuItem(R.id.vault_info));
        android.app.Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.close).performClick();
        assertFalse(help.isShowing());
        player.findViewById(R.id.player_delete).performClick();
        // Cancelling the delete dialog keeps the file. Confirming removes the file and the row,
        // then finishes the player.
        player.confirmDialog.findViewById(R.id.text_close).performClick();
        assertTrue(file.exists());
        player.findViewById(R.id.player_delete).performClick();
        player.confirmDialog.findViewById(R.id.text_ok).performClick();
        assertFalse(file.exists());
        assertEquals(0, helper.getHideMusicDao().countOf());
        assertTrue(player.isFinishing());
    }
}
