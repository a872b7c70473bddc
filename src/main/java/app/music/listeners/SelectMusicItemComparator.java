package app.music.listeners;

import com.evvito.securesafefolderlock.evnemex.model.HideMusic;
import com.evvito.securesafefolderlock.evnemex.music.SelectMusicActivity;

import java.util.Comparator;

public class SelectMusicItemComparator implements Comparator {
    public SelectMusicItemComparator(SelectMusicActivity.MusicItemAdapter musicItemAdapter, SelectMusicActivity selectMusicActivity) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        HideMusic hideMusic = (HideMusic) obj;
        HideMusic hideMusic2 = (HideMusic) obj2;
        // Case-insensitive title order for the adapter's items: "alpha" sorts before "Beta". A
        // null title or a non-HideMusic item throws.
        return hideMusic.getTitle().compareToIgnoreCase(hideMusic2.getTitle());
    }
}
