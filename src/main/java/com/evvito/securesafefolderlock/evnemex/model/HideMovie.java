/*
 * Video row in hide_movie: the shared HiddenMedia columns, a generated videoId as its key, and a
 * duration.
 */
package com.evvito.securesafefolderlock.evnemex.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A video moved into the vault, with its length. */
@DatabaseTable(tableName = "hide_movie")
public class HideMovie extends HiddenMedia {
    @DatabaseField(generatedId = true)
    public int videoId;
    /**
     * Boxed, so a video saved without a length stores NULL.
     */
    @DatabaseField
    private Long duration;

    public HideMovie() {
    }

    public HideMovie(Long imageId, String title, String name, String mimeType, String oldPathUrl, String newPathUrl, Long size, Long date, String parentDir, Long duration) {
        super(imageId, title, name, mimeType, oldPathUrl, newPathUrl, size, date, parentDir);
        this.duration = duration;
    }
}
