/*
 * Photo row in hide_photo: only the shared HiddenMedia columns plus a generated photoId key; the
 * constructor passes everything straight to the superclass.
 */
package com.evvito.securesafefolderlock.evnemex.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A photo moved into the vault. */
@DatabaseTable(tableName = "hide_photo")
public class HidePhoto extends HiddenMedia {
    @DatabaseField(generatedId = true)
    public int photoId;

    public HidePhoto() {
    }

    public HidePhoto(Long imageId, String title, String name, String mimeType, String oldPathUrl, String newPathUrl, Long size, Long date, String parentDir) {
        super(imageId, title, name, mimeType, oldPathUrl, newPathUrl, size, date, parentDir);
    }
}
