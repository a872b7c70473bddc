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
    private boolean selected;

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
