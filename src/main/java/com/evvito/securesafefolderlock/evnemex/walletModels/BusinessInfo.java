/*
 * Company wallet record: seven text columns in the class's own ORMLite table, exchanged with the
 * editor as a string array whose positions values() and setValues() share.
 */
package com.evvito.securesafefolderlock.evnemex.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class BusinessInfo extends WalletRecord {
    @DatabaseField
    public String companyName;
    @DatabaseField
    public String taxNumber;
    @DatabaseField
    public String address;
    @DatabaseField
    public String phoneNumber;
    @DatabaseField
    public String email;
    @DatabaseField
    public String website;
    @DatabaseField
    public String note;

    @Override
    public String[] values() {
        return new String[]{companyName, taxNumber, address, phoneNumber, email, website, note};
    }

    @Override
    public void setValues(String[] values) {
        companyName = values[0];
        taxNumber = values[1];
        address = values[2];
        phoneNumber = values[3];
        email = values[4];
        website = values[5];
        note = values[6];
    }
}
