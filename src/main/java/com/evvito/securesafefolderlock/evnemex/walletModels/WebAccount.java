/*
 * Website-login wallet record: four text columns in its own ORMLite table, exchanged as a string
 * array whose positions values() and setValues() share.
 */
package com.evvito.securesafefolderlock.evnemex.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class WebAccount extends WalletRecord {
    @DatabaseField
    public String website;
    @DatabaseField
    public String userName;
    @DatabaseField
    public String password;
    @DatabaseField
    public String note;

    @Override
    public String[] values() {
        return new String[]{website, userName, password, note};
    }

    @Override
    public void setValues(String[] values) {
        website = values[0];
        userName = values[1];
        password = values[2];
        note = values[3];
    }
}
