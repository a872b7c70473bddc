/*
 * ORMLite row for a note. With no declared constructor, instances start empty and are filled field
 * by field through the setters; the date is kept as text rather than a number.
 */
package com.evvito.securesafefolderlock.evnemex.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** A secure note, with an optional voice recording (file path, name, time and length). */
@DatabaseTable(tableName = "notepad")
public class Notepad implements Serializable {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    private String title;
    @DatabaseField
    private String body;
    @DatabaseField
    private String date;
    @DatabaseField
    private String mFilePath;
    @DatabaseField
    private String mName;
    /**
     * Has a setter but no getter in this class, so it is written here and read back only through
     * the database column.
     */
    @DatabaseField
    private long mTime;
    /**
     * The recording length is stored as a String, so any formatting happens before it is set.
     */
    @DatabaseField
    private String mLength;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getmFilePath() {
        return mFilePath;
    }

    public void setmFilePath(String mFilePath) {
        this.mFilePath = mFilePath;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public void setmTime(long mTime) {
        this.mTime = mTime;
    }

    public String getmLength() {
        return mLength;
    }

    public void setmLength(String mLength) {
        this.mLength = mLength;
    }
}
