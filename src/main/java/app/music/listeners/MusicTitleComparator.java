package app.music.listeners;

import com.evvito.securesafefolderlock.evnemex.model.HideMusic;
import com.evvito.securesafefolderlock.evnemex.music.MusicActivity;

import java.util.Comparator;

public class MusicTitleComparator implements Comparator {

    public MusicTitleComparator(MusicActivity musicActivity) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        HideMusic obj1 = (HideMusic) obj;
        HideMusic otherObj = (HideMusic) obj2;
        // Sorts titles case-insensitively, so "abc" and "ABC" compare equal. A null title or a
        // non-HideMusic item throws.
        return obj1.getTitle().compareToIgnoreCase(otherObj.getTitle());
    }
}
