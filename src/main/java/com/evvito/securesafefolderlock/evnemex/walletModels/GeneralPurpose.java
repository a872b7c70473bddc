/*
 * Simplest wallet record: title, user name, password and note, stored as columns of its own
 * ORMLite table and exchanged as a four-entry string array.
 */
package com.evvito.securesafefolderlock.evnemex.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class GeneralPurpose extends WalletRecord {
    @DatabaseField
    public String title;
    @DatabaseField
    public String userName;
    @DatabaseField
    public String password;
    @DatabaseField
    public String note;

    @Override
    public String[] values() {
        return new String[]{title, userName, password, note};
    }

    @Override
    public void setValues(String[] values) {
        title = values[0];
        userName = values[1];
        password = values[2];
        note = values[3];
    }
}
