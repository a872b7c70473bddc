/*
 * Plain theme holder: name and local have no setters, so they are filled by reflection or stay
 * null and false, while selected can be toggled by whichever screen lists the themes.
 */
package com.evvito.securesafefolderlock.evnemex.model;

/**
 * A lock-screen theme. A local theme's pictures ship with the app as mipmaps named after it
 * (name_selected, name_normal, name_wrong, name_bg).
 */
public class Theme {
    private String name;
    private boolean local;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
