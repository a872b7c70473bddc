/*
 * Immutable title and int pair for one drawer row; both are fixed at construction and only read
 * afterwards.
 */
package com.evvito.securesafefolderlock.evnemex.model;

/** One row of the home screen's navigation drawer. */
public class NavDrawerItem {
    private final String title;
    private final int img;

    public NavDrawerItem(String title, int img) {
        this.title = title;
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }
}
