/*
 * ORMLite row for a hidden contact: a generated id, a name and a phone number, all set through the
 * public fields.
 */
package com.evvito.securesafefolderlock.evnemex.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** A contact kept only in the vault's database. */
@DatabaseTable(tableName = "hide_contact")
public class HideContact implements Serializable {
    @DatabaseField(generatedId = true, columnName = "id")
    public int id;
    @DatabaseField
    public String name;
    @DatabaseField
    public String phoneNumber;

    public HideContact() {
    }
}
