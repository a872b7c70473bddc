/*
 * Orders select-music items by title, ignoring case, so "apple" comes before "Banana". Every item
 * must be a HideMusic with a non-null title, or the cast or the comparison throws.
 */
package app.music.listeners;

import com.evvito.securesafefolderlock.evnemex.model.HideMusic;
import com.evvito.securesafefolderlock.evnemex.music.SelectMusicActivity;

import java.util.Comparator;

public class SelectMusicItemComparator implements Comparator {
    public SelectMusicItemComparator(SelectMusicActivity.MusicItemAdapter musicItemAdapter, SelectMusicActivity selectMusicActivity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        HideMusic music1 = (HideMusic) o1;
        HideMusic music2 = (HideMusic) o2;
        return music1.getTitle().compareToIgnoreCase(music2.getTitle());
    }
}
