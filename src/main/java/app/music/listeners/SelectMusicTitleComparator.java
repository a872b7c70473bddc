/*
 * Sorts HideMusic items by title, ignoring case. "Track" and "track" compare equal, and any other
 * type or a null title makes compare throw.
 */
package app.music.listeners;

import com.evvito.securesafefolderlock.evnemex.model.HideMusic;
import com.evvito.securesafefolderlock.evnemex.music.SelectMusicActivity;

import java.util.Comparator;

public class SelectMusicTitleComparator implements Comparator {
    public SelectMusicTitleComparator(SelectMusicActivity selectMusicActivityVar) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        HideMusic music1 = (HideMusic) o1;
        HideMusic music2 = (HideMusic) o2;
        return music1.getTitle().compareToIgnoreCase(music2.getTitle());
    }
}
