/*
 * ORMLite row for one app in the lock list, holding its package and display names, version strings
 * as text, a category number and the lock flag.
 */
package com.evvito.securesafefolderlock.evnemex.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

/** An installed app and whether the app lock guards it; equal by package name. */
@DatabaseTable(tableName = "app_list")
public class AppListInfo {
    /**
     * Generated by the database on insert and ignored by equals, so a fresh unsaved instance
     * matches its stored row by package name alone.
     */
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = "package_name")
    public String packageName;
    @DatabaseField(columnName = "app_name")
    public String appName;
    @DatabaseField(columnName = "islocked")
    public boolean isLocked;
    @DatabaseField
    public String versionCode;
    @DatabaseField
    public String versionName;
    @DatabaseField
    public int category;

    public AppListInfo() {
    }

    public AppListInfo(String packageName, String appName, boolean isLocked, String versionCode, String versionName, int category) {
        this.packageName = packageName;
        this.appName = appName;
        this.isLocked = isLocked;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.category = category;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances with null package names compare equal; hashCode uses the same single
        // field, so hashed collections agree with this rule.
        return o instanceof AppListInfo && Objects.equals(packageName, ((AppListInfo) o).packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(packageName);
    }
}
