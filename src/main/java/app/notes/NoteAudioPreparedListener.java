/*
 * Prepared callback that starts the note's mediaPlayer field rather than the player passed in.
 * Both must therefore be the same instance.
 */
package app.notes;

import android.media.MediaPlayer;

import com.evvito.securesafefolderlock.evnemex.secureNotes.AddNote;

public class NoteAudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AddNote note;

    public NoteAudioPreparedListener(AddNote note) {
        this.note = note;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        note.mediaPlayer.start();
    }
}
