/*
 * ORMLite row for one captured intruder picture: the app being opened, the saved image file and
 * its size, when it was taken, and a latitude and longitude pair.
 */
package com.evvito.securesafefolderlock.evnemex.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** A photo taken of someone who entered a wrong secret. */
@DatabaseTable(tableName = "intruder")
public class Intruder implements Serializable {
    /**
     * Grows with each insert, so sorting on it in descending order gives newest first, as both
     * intruder screens do.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    public int id;
    @DatabaseField
    private String appPackageName;
    @DatabaseField
    private String appName;
    @DatabaseField
    private String filePath;
    @DatabaseField
    private long fileSize;
    @DatabaseField
    private long time;
    @DatabaseField
    private double lat;
    @DatabaseField
    private double lng;

    public Intruder() {
    }

    public Intruder(String appPackageName, String appName, String filePath, long fileSize, long time, double lat, double lng) {
        this.appPackageName = appPackageName;
        this.appName = appName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.time = time;
        this.lat = lat;
        this.lng = lng;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTime() {
        return time;
    }
}
