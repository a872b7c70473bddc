/*
 * Base of the wallet record types: it owns the id column ORMLite generates on insert, and each
 * subclass maps its own columns to a string array through values() and setValues(), which must use
 * the same order.
 */
package com.evvito.securesafefolderlock.evnemex.walletModels;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * One wallet record: its generated id, and its text fields in the order its editor shows them
 * (the first one names the record in its list).
 */
public abstract class WalletRecord implements Serializable {
    @DatabaseField(generatedId = true)
    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public abstract String[] values();

    public abstract void setValues(String[] values);
}
