package app.notes;

import android.media.MediaPlayer;

import com.evvito.securesafefolderlock.evnemex.secureNotes.AddNote;

public class NoteAudioCompletionListener implements MediaPlayer.OnCompletionListener{
    public final AddNote note;

    public NoteAudioCompletionListener(AddNote note) {
        this.note = note;
    }

    /**
     * When playback ends, the note's player is reset through AddNote.onPlaybackComplete.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        AddNote.onPlaybackComplete(note);
    }
}
