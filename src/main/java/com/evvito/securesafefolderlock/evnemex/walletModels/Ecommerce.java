/*
 * Online-store login record in its own ORMLite table; values() and setValues() pass its five
 * fields through a string array in one shared order.
 */
package com.evvito.securesafefolderlock.evnemex.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Ecommerce extends WalletRecord {
    @DatabaseField
    public String store;
    @DatabaseField
    public String userName;
    @DatabaseField
    public String password;
    @DatabaseField
    public String url;
    @DatabaseField
    public String note;

    @Override
    public String[] values() {
        return new String[]{store, userName, password, url, note};
    }

    @Override
    public void setValues(String[] values) {
        store = values[0];
        userName = values[1];
        password = values[2];
        url = values[3];
        note = values[4];
    }
}
