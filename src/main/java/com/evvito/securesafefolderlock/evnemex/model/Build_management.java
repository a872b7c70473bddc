/*
 * Read-only holder for version numbers and dialog texts; with no setters and only the implicit
 * no-argument constructor, its fields are filled by reflection or stay at 0.0 and null.
 */
package com.evvito.securesafefolderlock.evnemex.model;

/** The build record kept under the database's "user" node: the versions the splash screen checks against. */
public class Build_management {
    private double current_version;
    private double min_version;
    private String force_title;
    private String soft_title;
    private String app_name;
    private String app_string;

    public double getCurrent_version() {
        return current_version;
    }

    public double getMin_version() {
        return min_version;
    }

    public String getForce_title() {
        return force_title;
    }

    public String getSoft_title() {
        return soft_title;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_string() {
        return app_string;
    }
}
