/*
 * Columns shared by the vault's photo and video tables. The class has no table of its own;
 * HidePhoto and HideMovie each map these fields plus their own generated id into separate tables.
 */
package com.evvito.securesafefolderlock.evnemex.model;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/** A photo or video moved into the vault: where it was, where it is now, and its album (parentDir). */
public abstract class HiddenMedia implements Serializable {
    /**
     * Boxed Long, like size and date, so a missing value is stored as NULL rather than 0.
     */
    @DatabaseField
    private Long imageId;
    @DatabaseField
    private String title;
    @DatabaseField
    private String name;
    @DatabaseField
    private String mimeType;
    @DatabaseField
    private String oldPathUrl;
    @DatabaseField
    private String newPathUrl;
    @DatabaseField
    private Long size;
    @DatabaseField
    private Long date;
    @DatabaseField(columnName = "parentDir")
    private String parentDir;

    public HiddenMedia() {
    }

    public HiddenMedia(Long imageId, String title, String name, String mimeType, String oldPathUrl, String newPathUrl, Long size, Long date, String parentDir) {
        this.imageId = imageId;
        this.title = title;
        this.name = name;
        this.mimeType = mimeType;
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.size = size;
        this.date = date;
        this.parentDir = parentDir;
    }

    public String getTitle() {
        return title;
    }

    public String getNewPathUrl() {
        return newPathUrl;
    }

    public String getOldPathUrl() {
        return oldPathUrl;
    }

    public String getParentDir() {
        return parentDir;
    }

    /**
     * parentDir is the only field with a setter, so it is the only one this class lets change
     * after construction.
     */
    public void setParentDir(String parentDir) {
        this.parentDir = parentDir;
    }
}
