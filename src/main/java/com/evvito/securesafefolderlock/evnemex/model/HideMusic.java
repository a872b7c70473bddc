/*
 * Audio row in hide_music; unlike photos and videos it declares its own path, size and time
 * columns instead of extending HiddenMedia, and is Serializable so a list of them can travel in an
 * intent.
 */
package com.evvito.securesafefolderlock.evnemex.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** An audio file moved into the vault; selected marks it in a multi-select list. */
@DatabaseTable(tableName = "hide_music")
public class HideMusic implements Serializable {
    @DatabaseField(generatedId = true)
    public int musicId;
    @DatabaseField
    private String title;
    @DatabaseField
    public long mediaId;
    @DatabaseField
    public String mimeType;
    @DatabaseField
    public String oldPathUrl;
    @DatabaseField
    public String newPathUrl;
    @DatabaseField
    public long size;
    @DatabaseField
    public long time;
    @DatabaseField
    public String parentDir;
    @DatabaseField
    public long duration;
    /**
     * Not a database column, so it is never stored, but as a non-transient field it is carried
     * along when the object is serialized.
     */
    private boolean selected;

    public HideMusic() {
    }

    /**
     * Leaves newPathUrl, parentDir and time unset (null and 0) for the caller to fill in before
     * saving.
     */
    public HideMusic(long mediaId, String title, String mimeType, String oldPathUrl, long size, long duration) {
        this.mediaId = mediaId;
        this.title = title;
        this.mimeType = mimeType;
        this.oldPathUrl = oldPathUrl;
        this.size = size;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
