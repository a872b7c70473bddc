/*
 * Completion callback that passes its note to AddNote.onPlaybackComplete, without using the
 * MediaPlayer argument.
 */
package app.notes;

import android.media.MediaPlayer;

import com.evvito.securesafefolderlock.evnemex.secureNotes.AddNote;

public class NoteAudioCompletionListenerAlt implements MediaPlayer.OnCompletionListener {
    public final AddNote note;

    public NoteAudioCompletionListenerAlt(AddNote note) {
        this.note = note;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        AddNote.onPlaybackComplete(note);
    }
}
