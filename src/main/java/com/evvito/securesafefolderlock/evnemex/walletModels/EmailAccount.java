/*
 * Email-login wallet record with five text columns in its own ORMLite table, moved in and out as a
 * positional string array by values() and setValues().
 */
package com.evvito.securesafefolderlock.evnemex.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class EmailAccount extends WalletRecord {
    @DatabaseField
    public String email;
    @DatabaseField
    public String password;
    @DatabaseField
    public String provider;
    @DatabaseField
    public String recoveryEmail;
    @DatabaseField
    public String note;

    @Override
    public String[] values() {
        return new String[]{email, password, provider, recoveryEmail, note};
    }

    @Override
    public void setValues(String[] values) {
        email = values[0];
        password = values[1];
        provider = values[2];
        recoveryEmail = values[3];
        note = values[4];
    }
}
