/*
 * Orders music items by title, ignoring case, so "apple" sorts before "Banana" and "Song" ties
 * with "song". Each item must be a HideMusic with a non-null title, or the cast or the comparison
 * throws.
 */
package app.music.listeners;

import com.evvito.securesafefolderlock.evnemex.model.HideMusic;
import com.evvito.securesafefolderlock.evnemex.music.MusicActivity;

import java.util.Comparator;

public class MusicTitleComparator implements Comparator {

    public MusicTitleComparator(MusicActivity musicActivity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        HideMusic music1 = (HideMusic) o1;
        HideMusic music2 = (HideMusic) o2;
        return music1.getTitle().compareToIgnoreCase(music2.getTitle());
    }
}
