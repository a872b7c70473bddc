package app.music.listeners;

import com.evvito.securesafefolderlock.evnemex.model.HideMusic;
import com.evvito.securesafefolderlock.evnemex.music.SelectMusicActivity;

import java.util.Comparator;

public class SelectMusicTitleComparator implements Comparator {
    public SelectMusicTitleComparator(SelectMusicActivity selectMusicActivityVar) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        HideMusic obj1 = (HideMusic) obj;
        HideMusic otherObj = (HideMusic) obj2;
        // Sorts titles case-insensitively, so "Song" and "song" tie at zero. A null title or a
        // wrong element type throws.
        return obj1.getTitle().compareToIgnoreCase(otherObj.getTitle());
    }
}
